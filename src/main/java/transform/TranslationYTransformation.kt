/*
 * Shifts a view vertically, setting translationY by lerp between 0 and the configured offset.
 */
package transform

import android.view.View
import app.ui.drawer.Interpolation

class TranslationYTransformation(private val translationY: Float) : ViewTransformation {

    override fun transform(fraction: Float, rootView: View) {
        rootView.translationY = Interpolation.lerp(fraction, 0f, translationY)
    }
}
