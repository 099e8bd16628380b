package transform

import android.view.View

/**
 * Implementations must accept any fraction between 0 and 1 and map it onto the view.
 */
interface ViewTransformation {
    /**
     * Apply a transformation to the view with the [fraction], where:
     * [fraction] = 0 is no transformation
     * [fraction] = 1 is complete transformation
     */
    fun transform(fraction: Float, rootView: View)
}
