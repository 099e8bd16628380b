/*
 * Maps show and hide onto the paginator's loading flag, and clears the flag on construction.
 */
package progressoverlay

import pagination.Paginator

class PaginatorProgressOverlay(private val paginator: Paginator) : LoadingIndicator {

    override fun show() {
        paginator.setLoading(true)
    }

    override fun hide() {
        paginator.setLoading(false)
    }

    init {
        paginator.setLoading(false)
    }
}
