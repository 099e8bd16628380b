package app.ui.drawer

/**
 * lerp gives a at t = 0 and b at t = 1; t = 0.5 between 2 and 6 gives 4.
 */
object Interpolation {

    // region Public

    fun lerp(t: Float, a: Float, b: Float): Float = a + t * (b - a)

    // endregion

}
