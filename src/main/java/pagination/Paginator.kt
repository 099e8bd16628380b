package pagination

import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.quaderel.app.adapter.LoadingAdapter

/**
 * Endless scrolling for a RecyclerView: when the list is scrolled to within [Builder.setPrefetch]'s
 * threshold of its last item, and the host is neither loading nor done, the host is asked for the
 * next page. While a page loads, a loading row made by the host's [LoadingAdapter] is shown below
 * the items (through [setLoading], usually driven by a PaginatorProgressOverlay).
 */
class Paginator private constructor(
    private val recyclerView: RecyclerView?,
    private val callbacks: Callbacks,
    loadingAdapter: LoadingAdapter?,
    private val addLoadingRow: Boolean,
    private val loadOnScroll: Boolean,
    private val triggerThreshold: Int
) {

    /**
     * What the host tells the paginator and what it is asked to do. The hosts name the two hooks
     * differently (onLoadMore, loadMore, loadPage or loadNextPage asks for the next page;
     * hasLoadedAllItems, isLastPage, hasMorePages, hasNextPage or hasContent reports that every
     * page has been loaded); each host overrides one name of each hook and the others lead to it.
     */
    interface Callbacks {
        fun isLoading(): Boolean

        fun onLoadMore() = loadMore()

        fun loadMore() = loadPage()

        fun loadPage() = loadNextPage()

        fun loadNextPage(): Unit =
            throw UnsupportedOperationException("A paginator host must override one of its load-more hooks")

        fun hasLoadedAllItems(): Boolean = isLastPage()

        fun isLastPage(): Boolean = hasMorePages()

        fun hasMorePages(): Boolean = hasNextPage()

        fun hasNextPage(): Boolean = hasContent()

        fun hasContent(): Boolean =
            throw UnsupportedOperationException("A paginator host must report whether all items are loaded")
    }

    /** The same contract as [Callbacks], under the name list fragments implement. */
    interface Callback : Callbacks

    /** The same contract as [Callbacks], under the name hosts with several callbacks implement. */
    interface HostCallbacks : Callbacks

    private val loadingRow: LoadingRowAdapter? = loadingAdapter?.let { LoadingRowAdapter(it) }
    private var wrapper: ConcatAdapter? = null
    private var wrapped: RecyclerView.Adapter<*>? = null
    private var bound = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            checkEndOffset()
        }
    }

    private fun bind() {
        val list = recyclerView ?: return
        list.addOnScrollListener(scrollListener)
        bound = true
        // An empty or short first page never scrolls, so the end is checked once after layout too.
        list.post { checkEndOffset() }
    }

    /**
     * Shows the loading row while a page is loading and removes it afterwards. The row is never
     * shown once the host reports that all items are loaded.
     */
    fun setLoading(loading: Boolean) {
        val row = loadingRow ?: return
        if (!addLoadingRow || !bound) return
        val show = loading && !callbacks.hasLoadedAllItems()
        if (show) wrapAdapter()
        row.visible = show
    }

    /** Same as [setLoading]: turns the loading row on or off. */
    fun setLoadingEnabled(enabled: Boolean) = setLoading(enabled)

    /** Stops listening to scrolls, removes the loading row and gives the list its own adapter back. */
    fun unbind() {
        val list = recyclerView ?: return
        if (!bound) return
        list.removeOnScrollListener(scrollListener)
        loadingRow?.visible = false
        val inner = wrapped
        if (inner != null && list.adapter === wrapper) {
            list.swapAdapter(inner, false)
        }
        wrapper = null
        wrapped = null
        bound = false
    }

    /** Same as [unbind]. */
    fun release() = unbind()

    /** Same as [unbind]. */
    fun destroy() = unbind()

    private fun wrapAdapter() {
        val list = recyclerView ?: return
        val row = loadingRow ?: return
        val current = list.adapter ?: return
        if (current === wrapper) return
        // The host's adapter stays first, so its positions are unchanged; the row is appended.
        val concat = ConcatAdapter(current, row)
        wrapped = current
        wrapper = concat
        // The rows shown were made by the host's adapter, which the ConcatAdapter does not know: they are
        // recycled through it and the list keeps its scroll position.
        val position = list.layoutManager?.onSaveInstanceState()
        list.adapter = concat
        position?.let { list.layoutManager?.onRestoreInstanceState(it) }
    }

    private fun checkEndOffset() {
        if (!loadOnScroll || !bound) return
        val list = recyclerView ?: return
        val layoutManager = list.layoutManager ?: return
        val rowCount = loadingRow?.itemCount ?: 0
        val itemCount = layoutManager.itemCount - rowCount
        val lastVisible = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager ->
                layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION
            else -> return
        }
        val nearEnd = itemCount == 0 || itemCount - 1 - lastVisible <= triggerThreshold
        if (nearEnd && !callbacks.isLoading() && !callbacks.hasLoadedAllItems()) {
            callbacks.onLoadMore()
        }
    }

    /** Wraps the host's loading row factory as a list of zero or one row. */
    private class LoadingRowAdapter(
        private val loadingAdapter: LoadingAdapter
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var visible = false
            set(value) {
                if (field == value) return
                field = value
                if (value) notifyItemInserted(0) else notifyItemRemoved(0)
            }

        override fun getItemCount(): Int = if (visible) 1 else 0

        override fun getItemViewType(position: Int): Int = LOADING_ROW_VIEW_TYPE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            loadingAdapter.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            loadingAdapter.onBindViewHolder(holder, position)
    }

    /**
     * Collects the options before the paginator is bound. Several names set the same option, as the
     * hosts call them: the loading row factory, whether the row is added, whether scrolling loads
     * pages, and whether the next page is asked for before the very end is reached.
     */
    class Builder internal constructor(
        private val recyclerView: RecyclerView?,
        private val callbacks: Callbacks
    ) {
        private var loadingAdapter: LoadingAdapter? = null
        private var addLoadingRow = true
        private var loadOnScroll = true
        private var threshold = DEFAULT_TRIGGER_THRESHOLD

        fun setLoadingListItemCreator(adapter: LoadingAdapter?) = apply { loadingAdapter = adapter }

        fun setLoadingAdapter(adapter: LoadingAdapter?) = setLoadingListItemCreator(adapter)

        fun withLoadingAdapter(adapter: LoadingAdapter?) = setLoadingListItemCreator(adapter)

        fun setAdapter(adapter: LoadingAdapter?) = setLoadingListItemCreator(adapter)

        fun setLoadingView(adapter: LoadingAdapter?) = setLoadingListItemCreator(adapter)

        fun addLoadingListItem(add: Boolean) = apply { addLoadingRow = add }

        fun setLoadingListItem(add: Boolean) = addLoadingListItem(add)

        fun setLoadingEnabled(add: Boolean) = addLoadingListItem(add)

        fun withLoadMoreOnScroll(enabled: Boolean) = apply { loadOnScroll = enabled }

        fun setEnabled(enabled: Boolean) = withLoadMoreOnScroll(enabled)

        /** With prefetch the next page is asked for a few items before the end, without it at the end. */
        fun setPrefetch(prefetch: Boolean) = apply { threshold = if (prefetch) DEFAULT_TRIGGER_THRESHOLD else 0 }

        fun setLoadingTriggerThreshold(items: Int) = apply { threshold = items }

        fun build(): Paginator =
            Paginator(recyclerView, callbacks, loadingAdapter, addLoadingRow, loadOnScroll, threshold)
                .also { it.bind() }
    }

    companion object {
        private const val DEFAULT_TRIGGER_THRESHOLD = 5
        private const val LOADING_ROW_VIEW_TYPE = Int.MAX_VALUE - 50

        @JvmStatic
        fun with(recyclerView: RecyclerView?, callbacks: Callbacks): Builder = Builder(recyclerView, callbacks)

        @JvmStatic
        fun bind(recyclerView: RecyclerView?, callbacks: Callbacks): Builder = with(recyclerView, callbacks)

        @JvmStatic
        fun builder(recyclerView: RecyclerView?, callbacks: Callbacks): Builder = with(recyclerView, callbacks)

        @JvmStatic
        fun create(recyclerView: RecyclerView?, callbacks: Callbacks): Builder = with(recyclerView, callbacks)
    }
}
