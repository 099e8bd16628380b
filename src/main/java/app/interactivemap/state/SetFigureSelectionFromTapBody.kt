/*
 * Carries the shapes and the tap coordinates used to resolve a figure selection.
 */
package app.interactivemap.state

import app.shapes.Shape

data class SetFigureSelectionFromTapBody(
    val figures: List<Shape>,
    val xTap: Float,
    val yTap: Float
)
