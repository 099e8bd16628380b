/*
 * Contract for anything that can render itself onto an Android Canvas.
 */
package app.shapes

import android.graphics.Canvas

interface CanvasDrawable {
    fun draw(canvas: Canvas)
}
