/*
 * A plain x/y coordinate whose toString copies PointF's output format.
 */
package focus

data class FocusPoint(
        val x: Float,
        val y: Float
) {
    override fun toString(): String = "PointF(x=$x, y=$y)"
}
