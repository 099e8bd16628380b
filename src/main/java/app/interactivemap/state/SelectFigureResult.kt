/*
 * Pairs the transformed shapes with a selected map location id, which may be null.
 */
package app.interactivemap.state

import app.shapes.Shape

data class SelectFigureResult(
    val transformedFigures: List<Shape>,
    val selectedMapLocationId: Int?
)
