/*
 * Shows a shimmer placeholder list while loading: show makes the view visible and starts its
 * shimmer adapter, and hide only makes the view gone.
 */
package progressoverlay

import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible

class ShimmerProgressOverlay(private val shimmerView: ShimmerRecyclerView) : LoadingIndicator {

    override fun show() {
        shimmerView.makeVisible()
        shimmerView.showShimmerAdapter()
    }

    override fun hide() {
        shimmerView.makeGone()
    }
}
