/*
 * Scales a view uniformly, giving both axes one value.
 */
package transform

import android.view.View
import app.ui.drawer.Interpolation

class ScaleTransformation(private val scale: Float) : ViewTransformation {
    override fun transform(fraction: Float, rootView: View) {
        // The start value is 1f, the identity scale, unlike the 0f start used for translation and
        // elevation.
        val value = Interpolation.lerp(fraction, 1f, scale)
        rootView.scaleX = value
        rootView.scaleY = value
    }
}
