/*
 * Holds a float x and y pair, used for shape centers, sizes, radii and points.
 */
package app.interactivemap.db

data class InteractiveMapVector2D(
    val x: Float,
    val y: Float
)
