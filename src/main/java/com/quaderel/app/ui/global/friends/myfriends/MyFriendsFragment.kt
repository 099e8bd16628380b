/*
 * Shows the user's friends as a paged list with pull-to-refresh, above a horizontal
 * people-you-may-know strip, and opens a profile when a person is tapped or picked on the search
 * screen. The fragment keeps the paging state (isLoading, hasLoadedAllItems, cursor) and serves it
 * to Paginator through the Callback methods. loadNextPage asks MyFriendsViewModel for the page
 * after cursor, and each MoreFriendsLoaded state writes the flag and next cursor back. The friend
 * rows reach the adapter separately, through friendsLiveData and submitMyFriends. The view model
 * is built on first use, which needs viewModelFactory injected in onAttach and also registers
 * every observer.
 */
package com.quaderel.app.ui.global.friends.myfriends

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.directions.ViewIds
import app.ui.VisibilityAwareFragment
import com.quaderel.app.common.adapters.person.PersonListAdapter
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.widget.userlist.horizontal.UserHorizontalListLayout
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.user.UserDomainModel
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import app.pagination.PaginationLoadingAdapter
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import pagination.Paginator
import user.usecase.PersonListItem
import pl.icevents.events.R
import progressoverlay.FragmentProgressOverlay
import progressoverlay.PaginatorProgressOverlay
import androidx.core.content.ContextCompat as ContextColors
import app.viewmodel.ViewModelFactory
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsState as MyFriendsUIModel

class MyFriendsFragment : VisibilityAwareFragment(), Paginator.Callback {

    companion object {
        fun newInstance(args: Bundle?) = MyFriendsFragment().apply {
            arguments = args
        }
    }

    /**
     * Filled by the injector in onAttach; it must be set before _myFriendsViewModel is first read.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var _friendsRecyclerAdapter: PersonListAdapter

    /**
     * Observers are registered once, when the view model is first read. friendsState and
     * friendsEvents share one handler, so refresh outcomes posted as events pass through the same
     * when as page loads.
     */
    private val _myFriendsViewModel: MyFriendsViewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(MyFriendsViewModel::class.java)
            .apply {
                observe(peopleYouMayKnowLiveData, ::setupPeopleYouMayKnow)
                observe(friendsState, ::updateMyFriendsFragmentState)
                observe(friendsEvents, ::updateMyFriendsFragmentState)
                observe(networkObserver, ::updateNetworkState)
                observe(friendsLiveData, ::submitMyFriends)
            }
    }

    private val _onUserClickListener: (IPerson) -> Unit = { user ->
        openProfile(user.id)
    }

    /**
     * isLoading blocks overlapping requests. cursor stays null until a page with users arrives,
     * and loadInitialPageIfNeeded keys on that null.
     */
    private var isLoading = false
    private var hasLoadedAllItems = true
    private var cursor: String? = null

    /**
     * Rebuilt by setupZalroVan, which unbinds the old one first.
     */
    private var recyclerHelper: Paginator? = null

    val searchConfig: SearchConfig.FriendsSearchConfig get() = SearchConfig.FriendsSearchConfig

    /**
     * A people-you-may-know list already built is reused, and a new one is built only on the first
     * visibility. Friends are loaded only while no page has been loaded or requested yet.
     */
    override fun onVisibilityGained() {
        // also returns the non-null value it ran on, so the elvis branch builds a new list only
        // when nothing has been posted yet.
        _myFriendsViewModel.peopleYouMayKnowLiveData.value
            ?.also(::setupPeopleYouMayKnow)
            ?: _myFriendsViewModel.setupPeopleYouMayKnowLiveData()

        loadInitialPageIfNeeded()
    }

    override fun onVisibilityLost() {
        /* no-op */
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so viewModelFactory is set before anything reads the view
        // model.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_friends, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Connects refreshNetworkObserver, which loadFriends feeds for first-page requests, to a
        // progress overlay over the whole fragment.
        NetworkLoadingObserver(
            this,
            FragmentProgressOverlay(this),
            _myFriendsViewModel.refreshNetworkObserver
        )

        // setupViews creates the adapter that submitMyFriends writes to, and the RecyclerView that
        // setupZalroVan binds.
        setupViews()
        // Together with the isLoading guard, this and the call in onVisibilityGained send at most
        // one first-page request at a time.
        loadInitialPageIfNeeded()
        setupZalroVan()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Friend picked on the search screen
        if (requestCode == 423 && resultCode == Activity.RESULT_OK) {
            // Both the non-null data and the cast to IPerson are assumed for this request code.
            val person = data!!.getSerializableExtra("SEARCH_RESULT_FRIEND") as IPerson
            navigate(GlobalNavigationDirections.actionGlobalUserProfileFragment(person.id))
        }
    }

    private fun setupZalroVan() {
        // Unbinding first keeps two paginators from being bound to the same RecyclerView.
        recyclerHelper?.unbind()

        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.friendsRecyclerView)
        // This fragment is the Callback, so the paginator's loadNextPage, isLoading and
        // hasNextPage answers come from the fields above.
        recyclerHelper = Paginator.bind(recyclerView, this)
            .withLoadingAdapter(PaginationLoadingAdapter())
            .withLoadMoreOnScroll(true)
            .build()

        // Connects loadMoreNetworkObserver, fed only for requests that carry a cursor, to the
        // paginator's own overlay.
        NetworkLoadingObserver(
            this,
            PaginatorProgressOverlay(recyclerHelper!!),
            _myFriendsViewModel.loadMoreNetworkObserver
        )
    }

    private fun setupPeopleAdapter() {
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.friendsRecyclerView)
        val decoration = DividerItemDecoration(recyclerView.context, RecyclerView.VERTICAL)
        // getDrawable is asserted non-null for this resource.
        decoration.setDrawable(ContextColors.getDrawable(recyclerView.context, R.drawable.item_space_divider_1dp)!!)
        recyclerView.addItemDecoration(decoration)

        _friendsRecyclerAdapter = PersonListAdapter(_onUserClickListener)
        recyclerView.adapter = _friendsRecyclerAdapter
    }

    fun setupSearchView() {
        setupSearch(searchConfig)
    }

    /**
     * isLoading is cleared only by updateFriendsPageState, showLoadError or stopRefreshing. Until
     * one of them runs, later calls do nothing. For example, with cursor "u40" the request asks
     * for the page after that id.
     */
    override fun loadNextPage() {
        if (!isLoading) {
            isLoading = true
            _myFriendsViewModel.loadFriends(cursor)
        }
    }

    override fun isLoading() = isLoading
    override fun hasNextPage() = hasLoadedAllItems

    private fun setupViews() {
        val peopleYouMayKnowLayout = requireView().findViewById<UserHorizontalListLayout>(ViewIds.peopleYouMayKnowLayout)
        peopleYouMayKnowLayout.setTitleAndListener(resources.getString(R.string.friends_people_you_may_know), _onUserClickListener)
        setupPeopleAdapter()

        setupSearchView()

        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).apply {
            // With no cursor and nothing in flight, this loads the first page instead of
            // refreshing. With cursor "u40", it calls refreshFriends. isLoading is set either way,
            // so paging waits for the result.
            setOnRefreshListener {
                if (cursor == null && !isLoading) {
                    _myFriendsViewModel.loadFriends(cursor)
                } else {
                    _myFriendsViewModel.refreshFriends()
                }
                isLoading = true
            }
        }
    }

    private fun loadInitialPageIfNeeded() {
        // An empty first page leaves cursor null, so a later visibility tries again.
        if (cursor == null) {
            loadNextPage()
        }
    }

    private fun updateMyFriendsFragmentState(friendsState: MyFriendsUIModel) {
        // The view model posts Loading when a friends request fails, so it is routed to the error
        // handling. Empty is posted when the people-you-may-know source fails, and it hides the
        // strip.
        when (friendsState) {
            is MyFriendsUIModel.PaginatedPeopleYouMayKnowListLoaded -> setupPeopleYouMayKnow(friendsState.paginatedPeopleYouMayKnowList)
            is MyFriendsUIModel.MoreFriendsLoaded -> updateFriendsPageState(friendsState)
            is MyFriendsUIModel.Loading -> showLoadError()
            is MyFriendsUIModel.Empty -> makeGone(requireView().findViewById(ViewIds.peopleYouMayKnowLayout))
            is MyFriendsUIModel.RefreshSuccess -> showRefreshSuccess(friendsState.uiModel)
            is MyFriendsUIModel.RefreshError -> stopRefreshing()
        }
    }

    /**
     * Receives the view model's general networkObserver states.
     */
    private fun updateNetworkState(networkUIModel: NetworkUIModel) = setAppBarListener(networkUIModel)

    /**
     * After an error, hasLoadedAllItems is cleared, so paging goes on until a later success sets it
     * again.
     */
    private fun showLoadError() {
        isLoading = false
        hasLoadedAllItems = false
        // The spinner is stopped too, since a swipe may have started this request.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
    }

    private fun stopRefreshing() {
        // Unlike showLoadError, this leaves hasLoadedAllItems as it was.
        isLoading = false
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
    }

    private fun showRefreshSuccess(uiModel: MyFriendsUIModel.MoreFriendsLoaded) {
        // A refresh result carries the same paging data as a loaded page, so it updates cursor and
        // flag the same way.
        updateFriendsPageState(uiModel)
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
        showSnackbar(resources.getString(R.string.connection_refreshed_successfully), R.color.snackbar_green_background_color)
    }

    private fun setupPeopleYouMayKnow(data: LiveData<PagedList<UserDomainModel>>?) {
        makeVisible(requireView().findViewById(ViewIds.peopleYouMayKnowLayout))
        // The LiveData holds a nullable value, but this is only called with a built list.
        requireView().findViewById<UserHorizontalListLayout>(ViewIds.peopleYouMayKnowLayout).observeUsers(this, data!!)
    }

    private fun submitMyFriends(pagedFriends: PagedList<PersonListItem>?) {
        // The list is submitted before the views are toggled. A null or empty list shows the
        // placeholder in place of the RecyclerView.
        _friendsRecyclerAdapter.submitList(pagedFriends)
        if (pagedFriends == null || pagedFriends.isEmpty()) {
            makeVisible(requireView().findViewById(ViewIds.friendsPlaceholderContainer))
            makeGone(requireView().findViewById(ViewIds.friendsRecyclerView))
        } else {
            makeGone(requireView().findViewById(ViewIds.friendsPlaceholderContainer))
            makeVisible(requireView().findViewById(ViewIds.friendsRecyclerView))
        }
    }

    private fun updateFriendsPageState(moreFriendsLoadedState: MyFriendsUIModel.MoreFriendsLoaded) {
        // hasLoadedAllItems takes the view model's value of not isFullPage() unchanged.
        hasLoadedAllItems = moreFriendsLoadedState.hasLoadedAllItems
        // The next cursor is the id of the last user in the response, and it keeps its previous
        // value when the response has no users.
        cursor = moreFriendsLoadedState.lastFriendId ?: cursor
        // Clearing isLoading lets the paginator and swipe request again.
        isLoading = false
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
    }

    private fun openProfile(userId: String) {
        navigate(GlobalNavigationDirections.actionGlobalUserProfileFragment(userId))
    }
}
