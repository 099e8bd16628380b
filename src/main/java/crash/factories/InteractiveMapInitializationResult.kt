/*
 * Holds the figures built for the interactive map and the scale applied to them.
 */
package crash.factories

import app.shapes.Shape

data class InteractiveMapInitializationResult(
  val initializedFigures: List<Shape>,
  val initialScaleFactor: Float
)
