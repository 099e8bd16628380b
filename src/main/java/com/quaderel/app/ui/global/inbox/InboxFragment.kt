/*
 * Shows the inbox thread list and connects a RecyclerView, swipe-to-refresh, a new-thread button
 * and an optional deep link to an InboxViewModel. The view model is built lazily, and that first
 * access also passes its refreshState and inboxState streams to updateFragmentState and its
 * errorHandler stream to updateNetworkState. State objects then drive the UI: InboxRefreshing
 * starts watching the paged list, load outcomes end the refresh spinner with a snackbar, and
 * MoreThreadsLoaded stores the cursor fields that the Paginator callbacks read. A deep link saved
 * in onCreate is handled once, after setup in onActivityCreated.
 */
package com.quaderel.app.ui.global.inbox

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pagination.Paginator
import com.google.android.material.floatingactionbutton.FloatingActionButton
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.hideOfflineSnackbar
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeInvisible
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import app.link.DeepLinkParser
import analytics.AppAnalytics
import app.viewmodel.ViewModelFactory
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import inbox.InboxItemUIModel
import inbox2.ThreadAdapter
import androidx.paging.PagedList as Resource
import pl.icevents.events.R
import androidx.core.content.ContextCompat as DrawableLoader
import javax.inject.Inject
import com.quaderel.app.ui.global.inbox.InboxState as InboxUIModel

class InboxFragment : Fragment(),
    Paginator.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    //Pagination listener
    private var isLoadingMore: Boolean = false
    /**
     * Both fields change only in storeLoadMoreState. lastThreadId starts null, and loadMore passes
     * whatever the latest MoreThreadsLoaded stored.
     */
    private var hasLoadedAllItems: Boolean = false
    private var lastThreadId: Int? = null

    /**
     * Assigned in setupRecyclerView. showThreadsOrEmptyState reads it, so the recycler must be set
     * up before the view model is first touched.
     */
    private lateinit var _inboxThreadsRecyclerAdapter: ThreadAdapter
    /**
     * Copied from the navigation args in onCreate. handleDeepLink clears it after its first use,
     * so the link is acted on only once.
     */
    private var deepLink: String? = null

    private val _onThreadClickListener = { thread: InboxItemUIModel ->
        openThread(thread)
    }

    /**
     * lazy runs its block once, so the three streams are passed to observe once per fragment
     * instance, with this fragment as the first argument.
     */
    private val _inboxViewModel: InboxViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[InboxViewModel::class.java].also {
            observe(this, it.refreshState, this::updateFragmentState)
            observe(this, it.inboxState, this::updateFragmentState)
            observe(this, it.errorHandler, this::updateNetworkState)
        }
    }

    private val _mainViewModel: MainViewModel by lazy {
        // Scoped to the host activity, so this is the activity's shared instance. activity!!
        // throws if it is read while the fragment is detached.
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    private fun inboxViewTag(): ViewTag.InboxViewTag {
        return ViewTag.InboxViewTag
    }

    /**
     * inject runs first, so viewModelFactory is set before anything can read the lazy view models.
     * Screen-time tracking and the display log also start here.
     */
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(inboxViewTag())
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(inboxViewTag())
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing args or a null deepLink leave the field unchanged.
        arguments?.let { InboxFragmentArgs.fromBundle(it).deepLink }?.let {
            deepLink = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_inbox, container, false)
    }

    /**
     * Order matters: colors and the adapter are set up before refresh() first touches the view
     * model, because states it emits can reach showThreadsOrEmptyState. The first page is then
     * requested with a null cursor, and the deep link is handled last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        applyEventColors()
        setupRecyclerView()

        requireView().findViewById<FloatingActionButton>(R.id.id_inbox_new_thread_fab).apply {
            setOnClickListener { openNewThread() }
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.id_inbox_swipe_to_refresh).apply {
            // The spinner is cleared only by showRefreshSuccess or showRefreshError, that is, on
            // InitialThreadsLoaded or ThreadsLoadFailed.
            setOnRefreshListener { _inboxViewModel.loadInitialThreads() }
        }
        _inboxViewModel.refresh()
        _inboxViewModel.loadMoreThreads(lastThreadId = null)

        handleDeepLink()
    }

    override fun onResume() {
        super.onResume()
        observe(this, _mainViewModel.connectionLiveData, this::onConnectionStatusChange)
    }

    private fun handleDeepLink() {
        deepLink?.let {
            // Only thread-page links load anything, using the link's third segment as the id; the
            // !! throws if that segment is missing. The result comes back as InboxThreadLoaded,
            // which opens the thread. Any link is cleared either way.
            if (DeepLinkParser.MainNavLinks.isThreadPage(it)) {
                _inboxViewModel.loadThread(DeepLinkParser.MainNavLinks.getThirdSegmentId(deepLink!!)!!)
            }
            deepLink = null
        }
    }

    private fun onConnectionStatusChange(isConnected: Boolean?) {
        // A null status is ignored. Going offline shows a permanent snackbar that stays until a
        // true status hides it.
        isConnected?.let { connected ->
            if (connected) {
                hideOfflineSnackbar()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }

    /**
     * Only runs when the shared MainViewModel has event colors. Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    private fun applyEventColors() {
        _mainViewModel.eventColors?.let { colors ->
            val mainColor = Color.parseColor(colors.mainColor)
            val mainTextColor = Color.parseColor(colors.mainTextColor)
            requireView().findViewById<FloatingActionButton>(R.id.id_inbox_new_thread_fab).apply {
                backgroundTintList = ColorStateList.valueOf(mainColor)
                supportImageTintList = ColorStateList.valueOf(mainTextColor)
            }
        }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.inbox_threads_recycler_view).apply {

            // LayoutManager
            layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL,
                false)

            // Divider
            val divider = DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
            // The !! throws if the divider drawable cannot be loaded.
            divider.setDrawable(
                DrawableLoader.getDrawable(
                    context!!,
                    R.drawable.item_space_divider_1dp
                )!!
            )
            addItemDecoration(divider)

            // InboxThread adapter
            _inboxThreadsRecyclerAdapter =
                ThreadAdapter(
                    _onThreadClickListener
                )

            adapter = _inboxThreadsRecyclerAdapter

            // A thread that comes in at the top while the list shows its top is scrolled into view
            _inboxThreadsRecyclerAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    // canScrollVertically(-1) is false only at the very top. For example, if the
                    // user has scrolled down and a thread is inserted at position 0, nothing
                    // scrolls.
                    if (positionStart == 0 && !canScrollVertically(-1)) scrollToPosition(0)
                }
            })

            // This fragment is passed as Paginator.Callbacks, so loadMore, isLoading and
            // hasLoadedAllItems below are what the paginator calls. It is built with no loading
            // view and setEnabled(false).
            Paginator.bind(this,
                this@InboxFragment)
                .setLoadingView(null)
                .setEnabled(false)
                .build()
        }
    }

    private fun onPagedListReady() {
        // Called on each InboxRefreshing state. Every list emitted afterwards decides between the
        // empty view and the list.
        observe(this, _inboxViewModel.inboxThreadsLiveData) { showThreadsOrEmptyState(it) }
    }

    private fun showRefreshError() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.id_inbox_swipe_to_refresh).apply {
            isRefreshing = false
        }
        // Goes through activity?, so no snackbar is shown if the fragment is detached.
        activity?.showSnackbar(
            resources.getString(R.string.inbox_threads_refreshed_error),
            R.color.snackbar_red_background_color
        )
    }

    private fun showRefreshSuccess() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.id_inbox_swipe_to_refresh).apply {
            isRefreshing = false
        }
        showSnackbar(
            resources.getString(R.string.inbox_threads_refreshed),
            R.color.snackbar_green_background_color
        )
    }

    private fun openThread(thread: InboxItemUIModel) {
        // Title falls back in order: threadName, then the user's firstName and department joined
        // by a space (firstName "A", department "B" gives "A B"), then the deleted-user string.
        val threadTitle = thread.threadName ?: if (thread.user != null) {
            "${thread.user!!.firstName} ${thread.user!!.department}"
        } else getString(R.string.inbox_deleted_user)
        // recipientId is null because this opens an existing thread rather than starting one with
        // a recipient.
        navigate(
            InboxFragmentDirections.actionToInboxThread(
                thread.threadId,
                threadTitle,
                null
            )
        )
    }

    private fun openNewThread() {
        navigate(InboxFragmentDirections.actionToAddInboxThread())
    }

    private fun showThreadsOrEmptyState(threads: Resource<InboxItemUIModel>?) {
        // Null and empty are treated alike. An empty list is not submitted, so the adapter keeps
        // its previous items behind the invisible recycler.
        if (threads == null || threads.isEmpty()) {
            requireView().findViewById<View>(R.id.inbox_empty_threads_container).makeVisible()
            requireView().findViewById<View>(R.id.inbox_threads_recycler_view).makeInvisible()
        } else {
            requireView().findViewById<View>(R.id.inbox_empty_threads_container).makeGone()
            requireView().findViewById<View>(R.id.inbox_threads_recycler_view).makeVisible()
            _inboxThreadsRecyclerAdapter.submitList(threads)
        }
    }

    private fun updateFragmentState(state: InboxUIModel?) {
        // InboxThreadLoaded comes from the deep-link loadThread call. Null and other states are
        // ignored.
        when (state) {
            is InboxUIModel.InboxRefreshing -> onPagedListReady()
            is InboxUIModel.InitialThreadsLoaded -> showRefreshSuccess()
            is InboxUIModel.ThreadsLoadFailed -> showRefreshError()
            is InboxUIModel.MoreThreadsLoaded -> storeLoadMoreState(state)
            is InboxUIModel.InboxThreadLoaded -> openThread(state.thread)
            else -> Unit
        }
    }

    private fun storeLoadMoreState(state: InboxUIModel.MoreThreadsLoaded) {
        // Clears the in-flight flag set by loadMore, and lastThreadId becomes the cursor for the
        // next request.
        isLoadingMore = false
        hasLoadedAllItems = state.hasLoadedAllItems
        lastThreadId = state.lastThreadId
    }

    private fun updateNetworkState(networkState: NetworkUIModel) {
        setAppBarListener(networkState)
    }

    override fun loadMore() {
        // Two loadMore calls made before MoreThreadsLoaded arrives send only one request, because
        // the first one sets isLoadingMore.
        if (!isLoading()) {
            isLoadingMore = true
            _inboxViewModel.loadMoreThreads(lastThreadId)
        }
    }

    override fun isLoading(): Boolean {
        return isLoadingMore
    }

    override fun hasLoadedAllItems(): Boolean {
        return hasLoadedAllItems
    }

}
