/*
 * Sets a view's elevation to Interpolation.lerp of the fraction between 0 and the configured
 * elevation.
 */
package transform

import android.os.Build
import android.view.View
import app.ui.drawer.Interpolation

class ElevationTransformation(private val elevation: Float) : ViewTransformation {

    override fun transform(fraction: Float, rootView: View) {
        // View.elevation exists only from API 21, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            rootView.elevation = Interpolation.lerp(fraction, 0f, elevation)
        }
    }
}
