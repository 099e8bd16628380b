/*
 * Shows a paged list of the user's friends to choose a message recipient. Choosing one asks the
 * view model whether a thread with that person already exists. Its events then navigate either to
 * that thread or to a new one with id -1 and the recipient id. The loading, hasMoreItems and
 * lastFriendId fields are shared by the Paginator callbacks, pull-to-refresh and the event
 * handler. Setup runs in order: injection in onAttach, then the recycler, the paginator and the
 * first page in onActivityCreated.
 */
package com.quaderel.app.ui.global.inbox.add_thread

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import analytics.AppAnalytics
import com.quaderel.app.common.adapters.person.PersonListAdapter
import com.quaderel.app.extension.hideOfflineSnackbar
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.common.IPerson
import inbox.InboxItemUIModel
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_add_inbox_thread.*
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import pagination.Paginator
import app.pagination.PaginationLoadingAdapter
import user.usecase.PersonListItem
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import progressoverlay.PaginatorProgressOverlay
import app.viewmodel.ViewModelFactory

class AddInboxThreadFragment : Fragment(), Paginator.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Observers are attached inside apply, so they are registered once, on first access, which
     * happens at the NetworkLoadingObserver line in onActivityCreated.
     */
    private val _addInboxThreadViewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(AddThreadViewModel::class.java)
            .apply {
                observe(this@AddInboxThreadFragment, singleUserEvents, ::updateAddInboxThreadFragmentState)
                observe(this@AddInboxThreadFragment, groupUserEvents, ::updateAddInboxThreadFragmentState)
                observe(this@AddInboxThreadFragment, errorHandler, ::updateNetworkState)
                observe(this@AddInboxThreadFragment, friendsLiveData, ::submitMyFriends)
            }
    }
    private lateinit var _friendsRecyclerAdapter: PersonListAdapter
    private var paginator : Paginator? = null

    private var loading = false
    private var hasMoreItems = true
    /**
     * Cursor passed to searchUsers; null means no page has arrived yet, which loadInitialPage and
     * refreshFriends test.
     */
    private var lastFriendId: String? = null
    /**
     * Set by selectRecipient before the lookup; navigateToNewThread reads it, and reading it unset
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _chosenRecipient: IPerson

    /**
     * Activity-scoped, so it is shared with the host activity; activity!! requires the fragment to
     * be attached.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders
                .of(activity!!, viewModelFactory)
                .get(MainViewModel::class.java)
                .apply {
                    observe(this@AddInboxThreadFragment, connectionLiveData, ::onConnectionStatusChange)
                }
    }

    override fun onAttach(context: Context) {
        // Injection comes first because every lazy view model property needs viewModelFactory.
        FragmentInjector.inject(this)
        // Screen-time tracking and the display event both use the same view tag.
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(getScreenViewTag())
                .build()
                .startTracking(this)
        AppAnalytics.logDisplayScreen(getScreenViewTag())
        super.onAttach(context)
    }

    /**
     * The loading flag stops a second page request while one is pending; applyMoreFriendsLoaded or
     * resetLoadingState clears it.
     */
    override fun loadPage() {
        if (!isLoading()) {
            loading = true
            _addInboxThreadViewModel.searchUsers(lastFriendId, false)
        }
    }

    override fun isLoading(): Boolean = loading


    /**
     * Returns hasMoreItems, which applyMoreFriendsLoaded copies from the event's hasLoadedAllItems
     * and resetLoadingState sets to false.
     */
    override fun hasLoadedAllItems(): Boolean = hasMoreItems

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_add_inbox_thread, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        NetworkLoadingObserver(this, ActivityProgressOverlay(this), _addInboxThreadViewModel.singleUserErrorHandler)
        setupFriendsRecycler()
        initPaginator()
        loadInitialPage()
        // Reading the lazy property creates MainViewModel and registers the connection observer.
        _mainViewModel
    }

    private fun initPaginator() {
        // Releases any paginator from an earlier call before binding a new one to the current
        // recycler view.
        paginator?.release()
        paginator = Paginator
            .bind(add_thread_recycler_view, this)
            .setLoadingAdapter(PaginationLoadingAdapter())
            .setPrefetch(true)
            .build()
            .apply {
                // The paginator's overlay follows groupUserErrorHandler, while the activity
                // overlay follows singleUserErrorHandler.
                NetworkLoadingObserver(this@AddInboxThreadFragment, PaginatorProgressOverlay(this), _addInboxThreadViewModel.groupUserErrorHandler)
            }
    }

    private val _onUserClickListener: (IPerson) -> Unit = { user ->
        selectRecipient(user)
    }

    private fun selectRecipient(recipient: IPerson) {
        _chosenRecipient = recipient
        _addInboxThreadViewModel.loadInboxThreadIfExists(arrayListOf(recipient.id))
    }

    private fun getScreenViewTag(): ViewTag.InboxChooseFriendViewTag  = ViewTag.InboxChooseFriendViewTag

    private fun loadInitialPage() {
        // Skips the request when a cursor already exists, for example when onActivityCreated runs
        // again on a retained instance.
        if (lastFriendId == null) {
            loadPage()
        }
    }

    private fun onConnectionStatusChange(connected: Boolean?) {
        // A null status is ignored and leaves the snackbar as it is.
        connected?.let {
            if (connected) {
                hideOfflineSnackbar()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }

    /**
     * Clears both the local flag and the paginator's own loading indicator.
     */
    private fun resetLoadingState() {
        loading = false
        hasMoreItems = false
        paginator?.setLoading(false)
    }

    private fun stopRefreshing() {
        resetLoadingState()
        srlFriends.isRefreshing = false
    }

    /**
     * Applies the cursor and flags from the wrapped page result, stops the spinner and shows a
     * green confirmation.
     */
    private fun onRefreshSuccess(uiModel : AddInboxThreadUIModel.MoreFriendsLoaded) {
        applyMoreFriendsLoaded(uiModel)
        srlFriends.isRefreshing = false
        showSnackbar(resources.getString(R.string.connection_refreshed_successfully), R.color.snackbar_green_background_color)
    }

    private fun setupFriendsRecycler() {
        _friendsRecyclerAdapter = PersonListAdapter(_onUserClickListener)
        add_thread_recycler_view.apply {
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // Both !! calls need an attached context and an existing drawable resource.
            decoration.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
            addItemDecoration(decoration)
            adapter = _friendsRecyclerAdapter
        }
        srlFriends.setOnRefreshListener {
            refreshFriends()
        }
    }

    private fun refreshFriends() {
        // With no cursor and no request in flight, refresh runs the first-page search with the
        // refresh flag true. Otherwise it calls loadFriends. Both branches mark loading.
        if (lastFriendId == null && !loading) {
            _addInboxThreadViewModel.searchUsers(lastFriendId, true)
        } else {
            _addInboxThreadViewModel.loadFriends()
        }
        loading = true
    }

    private fun showThreadAlreadyExists(thread: InboxItemUIModel) {
        // Title order is the thread name, then the user's first name and department, then the
        // deleted-user string. For example, a null name and a user with first name Anna and
        // department Sales gives "Anna Sales".
        val args = thread.name ?: (thread.user?.let { "${it.firstName} ${it.department}" } ?: getString(R.string.inbox_deleted_user))
        navigate(
            AddInboxThreadDirections.createAction(thread.id, args, null)
        )
    }

    /**
     * A thread id of -1 plus the recipient id tells the destination the thread does not exist yet.
     */
    private fun navigateToNewThread() {
        val args = "${_chosenRecipient.firstName} ${_chosenRecipient.department}"
        navigate(
            AddInboxThreadDirections.createAction(-1, args, _chosenRecipient.id)
        )
    }

    private fun submitMyFriends(h: PagedList<PersonListItem>?) {
        _friendsRecyclerAdapter.submitList(h)
        // The adapter gets the list even when it is empty, so old rows are cleared. A null or
        // empty list swaps the recycler for the empty container.
        if (h.isNullOrEmpty()) {
            add_thread_empty_container.makeVisible()
            add_thread_recycler_view.makeGone()
        } else {
            add_thread_empty_container.makeGone()
            add_thread_recycler_view.makeVisible()
        }
    }

    private fun updateAddInboxThreadFragmentState(uiModel: AddInboxThreadUIModel) {
        // The when covers all six event types.
        when (uiModel) {
            is AddInboxThreadUIModel.MoreFriendsLoaded -> {
                applyMoreFriendsLoaded(uiModel)
            }
            is AddInboxThreadUIModel.ThreadAlreadyExists -> {
                showThreadAlreadyExists(uiModel.thread)
            }
            is AddInboxThreadUIModel.NavigateToNewThread -> {
                navigateToNewThread()
            }
            is AddInboxThreadUIModel.HideLoading -> {
                resetLoadingState()
            }
            is AddInboxThreadUIModel.RefreshSuccess -> {
                onRefreshSuccess(uiModel.uiModel)
            }
            is AddInboxThreadUIModel.RefreshStopped -> {
                stopRefreshing()
            }
        }
    }

    private fun applyMoreFriendsLoaded(uiModel: AddInboxThreadUIModel.MoreFriendsLoaded) {
        // Stores the paginator's end flag and the next cursor, then frees loadPage for another
        // request.
        uiModel.let {
            hasMoreItems = it.hasLoadedAllItems
            lastFriendId = uiModel.lastFriendId
        }
        loading = false
    }


    /**
     * Hands network state to the app bar listener.
     */
    private fun updateNetworkState(networkState: NetworkUIModel) {
        setAppBarListener(networkState)
    }
}
