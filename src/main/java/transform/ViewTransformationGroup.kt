/*
 * Applies each transformation in list order with the same fraction and view, so later ones
 * overwrite shared properties.
 */
package transform

import android.view.View

class ViewTransformationGroup(
    private val _transformations: List<ViewTransformation>
) : ViewTransformation {
    override fun transform(fraction: Float, rootView: View) {
        for (transformation in _transformations)
            transformation.transform(fraction, rootView)
    }
}
