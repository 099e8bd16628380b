package progressoverlay

/**
 * Something that shows the user that data is loading (an overlay, a shimmer, a list's loading row)
 * and hides it again once the load ends.
 */
interface LoadingIndicator {
    fun show()

    fun hide()
}
