/*
 * Describes one shape of a map location, with its color kept as a string. Angle and the geometry
 * fields center, size, radius and points are nullable and default to null, so a shape sets only
 * the ones it uses.
 */
package app.interactivemap.db

import interactive.map.ShapeKind

data class InteractiveMapShapeDB(
    val id: Int,
    val interactiveMapLocationId: Int,
    val type: ShapeKind,
    val color: String,
    val thickness: Int,
    val angle: Float? = null,
    val isTransparent: Boolean,
    val center: InteractiveMapVector2D? = null,
    val size: InteractiveMapVector2D? = null,
    val radius: InteractiveMapVector2D? = null,
    val points: List<InteractiveMapVector2D>? = null
)
