/*
 * Shows a paged, filterable list of attendees, either for a whole event or, when the session
 * argument is not -1, for one session. Lifecycle callbacks build the adapter, the swipe refresh,
 * the empty-state placeholder and the Paginator, then ask AttendeesViewModel for the first page.
 * Results come back through live data the fragment observes: attendee lists go to submitAttendees,
 * and load events go to applyState or the reset handlers. The fields hasLoadedAllItems,
 * attendeesRequested, lastAttendeeId and pendingState carry paging progress between those
 * observers and the Paginator.Callback methods. The view models are lazy, so their observers
 * attach only on first access, which onActivityCreated forces.
 */
package com.quaderel.app.ui.event.attendees

import analytics.AppAnalytics
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat as ContextColors
import app.navigation.directions.GlobalNavigationDirections
import app.viewmodel.ViewModelFactory
import pagination.Paginator
import com.quaderel.app.extension.hideOfflineSnackbar
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.common.IPerson
import filter.FilterViewModel
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import progressoverlay.ActivityProgressOverlay
import progressoverlay.PaginatorProgressOverlay
import app.pagination.PaginationLoadingAdapter
import user.usecase.PersonListItem
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import pl.icevents.events.R
import com.quaderel.app.ui.event.attendees.AttendeesEvent as AttendeesUIModel

/**
 * Acts as the Paginator's callback, so the Paginator bound in setupRecyclerView asks isLoading and
 * hasMorePages before calling loadMore.
 */
class AttendeesFragment : Fragment(), Paginator.Callback {

    /**
     * Set by FragmentInjector.inject in onAttach, and it must be set before any of the lazy view
     * models below is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: AttendeesFragmentArgs by navArgs()

    /**
     * Handed to the adapter in setupViews; a tap on a row opens that person's profile by id.
     */
    private val onAttendeeClickListener: (IPerson) -> Unit = {
        openAttendeeProfile(it.id)
    }

    /**
     * Created once in setupViews and reused when the view is recreated; while it is null, the
     * itemCount comparisons below see null rather than 0.
     */
    private var adapter: AttendeesAdapter? = null
    /**
     * Replaced in setupRecyclerView, which unbinds the previous instance first.
     */
    private var pagination: Paginator? = null
    /**
     * Starts as true, is copied from each applied MoreAttendeesLoaded event, is cleared by
     * resetLoadState, and is returned unchanged by hasMorePages.
     */
    private var hasLoadedAllItems: Boolean = true
    /**
     * Set just before each fetch and cleared by applyState or resetLoadState; while it is true,
     * loadMore does nothing and isLoading reports true.
     */
    private var attendeesRequested: Boolean = false
    /**
     * Holds a first-page event that arrived while the adapter was still empty; submitAttendees
     * replays it after the next list submission.
     */
    private var pendingState: AttendeesUIModel.MoreAttendeesLoaded? = null

    /**
     * Paging cursor taken from the last applied event; null means no page has been applied yet.
     */
    private var lastAttendeeId: String? = null

    /**
     * Kept in a field so that onPause removes the same instance that onResume added.
     */
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { controller: NavController, destination: NavDestination, args: Bundle? ->
            onDestinationChanged(controller, destination, args)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_attendees, container, false)

    /**
     * Only request code 438 with RESULT_OK is handled; the serialized person is read under
     * "SEARCH_RESULT_FRIEND" and that user's profile is opened, and data!! throws if the result
     * carries no intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 438) {
            if (resultCode == Activity.RESULT_OK) {
                val person =
                    data!!.getSerializableExtra("SEARCH_RESULT_FRIEND") as IPerson

                navigate(
                    GlobalNavigationDirections.actionGlobalUserProfileFragment(
                        person.id
                    )
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        navArgs.toolbarTitle?.let { it ->
            setAppBarTitle(it)
        }

        // This is the first read of attendeesViewModel, so all of its observers are registered
        // before any fetch below. The activity-wide progress overlay follows pageErrorHandler.
        NetworkLoadingObserver(
            this,
            _loadingIndicator = ActivityProgressOverlay(this),
            _networkLiveData = attendeesViewModel.pageErrorHandler
        )

        // The order matters: setupViews creates the adapter that the Paginator's list shows, and
        // the first fetch runs only after the views and the Paginator exist.
        showSearch()
        setupViews()
        setupRecyclerView()
        requestInitialAttendees()

        filterViewModel // accessed to create the lazy view models and their observers
        mainViewModel
    }

    override fun onPause() {
        // Removed while the fragment is paused, so destination changes are handled only while it
        // is resumed.
        findNavController().removeOnDestinationChangedListener(destinationChangedListener)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        updateAppBarVisibility()
        findNavController().addOnDestinationChangedListener(destinationChangedListener)
        // Called on every resume; any filter state the view model emits reaches
        // onFiltersIndicatorStateUpdate through the filterState observer.
        attendeesViewModel.updateFilterState()
    }

    override fun onAttach(context: Context) {
        /** dependency injection **/
        FragmentInjector.inject(this)

        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(navArgs.componentId)
            .setItemName(navArgs.sessionId.takeIf { it != -1 }?.toString())
            .build()
            .startTracking(this)

        AppAnalytics.logDisplayScreen(
            viewTag,
            navArgs.componentId,
            navArgs.sessionId.takeIf { it != -1 }?.toString()
        )

        super.onAttach(context)
    }

    override fun loadMore() {
        // Skipped while a request is pending; otherwise the next non-refresh page is fetched after
        // lastAttendeeId, from the event or the session depending on the source.
        if (!attendeesRequested) {
            attendeesRequested = true
            when (attendeesSource) {
                is AttendeesSource.Event -> {
                    attendeesViewModel.fetchEventAttendees(navArgs.eventId, lastAttendeeId, false)
                }
                is AttendeesSource.Session -> {
                    attendeesViewModel.fetchSessionAttendees(
                        navArgs.eventId,
                        navArgs.sessionId,
                        lastAttendeeId,
                        false
                    )
                }
            }
        }
    }

    override fun isLoading(): Boolean = attendeesRequested

    override fun hasMorePages(): Boolean = hasLoadedAllItems

    private val attendeesSource: AttendeesSource by lazy {
        // A session id other than -1 selects Session, for example sessionId 7 gives
        // Session(eventId, componentId, 7); otherwise Event is chosen, with an initialFilterId of
        // -1 turned into null.
        if (navArgs.sessionId != -1) AttendeesSource.Session(
            navArgs.eventId,
            navArgs.componentId,
            navArgs.sessionId
        ) else AttendeesSource.Event(
            navArgs.eventId,
            navArgs.initialFilterId.takeIf { it != -1 }
        )
    }

    private val attendeesViewModel: AttendeesViewModel by lazy {
        // Scoped to this fragment. The five observers are added once, when the lazy value is first
        // created, and they route actions, errors, lists, filter popups and filter state to the
        // handlers below.
        ViewModelProviders.of(this, viewModelFactory)[AttendeesViewModel::class.java].apply {

            observe(
                lifecycleOwner = this@AttendeesFragment,
                liveEvent = actions,
                onEventChanged = ::updateAttendeesFragmentState
            )

            observe(
                lifecycleOwner = this@AttendeesFragment,
                liveEvent = errorHandler,
                onEventChanged = ::updateNetworkState
            )

            observe(
                lifecycleOwner = this@AttendeesFragment,
                liveEvent = attendees,
                onEventChanged = ::submitAttendees
            )

            observe(
                lifecycleOwner = this@AttendeesFragment,
                liveEvent = filterEvents,
                onEventChanged = ::showFilterPopup
            )

            observe(
                lifecycleOwner = this@AttendeesFragment,
                liveEvent = filterState,
                onEventChanged = ::onFiltersIndicatorStateUpdate
            )
        }
    }

    private val mainViewModel: MainViewModel by lazy {
        // Scoped to the activity, so it is shared with other fragments of the same activity;
        // activity!! throws if the fragment is not attached.
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java].apply {
            observe(
                lifecycleOwner = this@AttendeesFragment,
                liveEvent = connectionLiveData,
                onEventChanged = ::onConnectionStatusChange
            )
        }
    }

    private val filterViewModel: FilterViewModel by lazy {
        // Activity-scoped; filter items published by the filter dialog reach onApplyFilters here.
        ViewModelProviders.of(activity!!, viewModelFactory)[FilterViewModel::class.java].apply {
            observe(
                lifecycleOwner = this@AttendeesFragment,
                liveEvent = filterItems,
                onEventChanged = ::onApplyFilters
            )
        }
    }

    /**
     * Recomputed on each read from the cached attendeesSource.
     */
    private val viewTag: ViewTag
        get() = when (attendeesSource) {
            is AttendeesSource.Event -> ViewTag.EventAttendeesViewTag
            is AttendeesSource.Session -> ViewTag.AgendaSessionAttendeesViewTag
        }

    private fun onApplyFilters(list: List<FilterItem>?) {
        // A null list is ignored, so filters are not changed.
        if (list != null) {
            attendeesViewModel.applyFilters(list)
        }
    }

    private fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        args: Bundle?,
    ) {
        // Only reacts when the destination is this fragment and it is showing a session list.
        if (destination.id == R.id.attendeesFragment && navArgs.sessionId != -1) {
            updateAppBarVisibility()
        }
    }

    fun showSearch() { setupSearch(searchConfig) }

    private fun updateNetworkState(networkState: NetworkUIModel?) {
        setAppBarListener(networkState)
    }

    private fun submitAttendees(attendees: List<PersonListItem>?) {
        // For example, if the adapter shows 20 rows, 20 arrive and hasLoadedAllItems is false,
        // loadMore runs; it does nothing when a request is pending. With a null list and a null
        // adapter, null equals null, so the check is also true.
        val noMoreItemsLoaded = attendees?.size == adapter?.itemCount

        // When the submitted list is the same size as what the adapter already shows and
        // hasLoadedAllItems is false, another page is requested right away, because the Paginator
        // will not call loadMore without a scroll.
        if (noMoreItemsLoaded && !hasLoadedAllItems) {
            loadMore()
        }

        adapter?.submitList(attendees)

        // A null or empty list shows the placeholder and hides the list; any other list does the
        // reverse.
        if (attendees == null || attendees.isEmpty()) {
            makeVisible(requireView().findViewById(R.id.empty_attendees_container))
            makeGone(requireView().findViewById(R.id.attendees_recycler_view))
        } else {
            makeGone(requireView().findViewById(R.id.empty_attendees_container))
            makeVisible(requireView().findViewById(R.id.attendees_recycler_view))
        }

        // A parked event is applied here after the list is submitted; because pendingState is not
        // null at that point, applyState does not park it again.
        pendingState?.let { applyState(it) }
    }

    private fun updateAttendeesFragmentState(event: AttendeesUIModel) {
        // Event types not listed are ignored.
        when (event) {
            is AttendeesUIModel.MoreAttendeesLoaded -> applyState(event)
            is AttendeesUIModel.Idle -> resetLoadState()
            is AttendeesUIModel.Dismiss -> onRefreshStopped()
            is AttendeesUIModel.RefreshSuccess -> onRefreshSucceeded(event.uiModel)
            else -> {
                /* no-op */
            }
        }
    }

    private fun applyState(event: AttendeesUIModel.MoreAttendeesLoaded) {
        // keep the first page until the adapter has items to show
        if (lastAttendeeId == null && adapter?.itemCount == 0 && pendingState == null) {
            pendingState = event
            return
        }

        pendingState = null
        // hasMorePages() and the checks below read hasLoadedAllItems.
        hasLoadedAllItems = event.hasLoadedAllItems
        // Later fetches and reloadAttendees pass lastAttendeeId along and choose their branch
        // from whether it is null.
        lastAttendeeId = event.lastAttendeeId
        // Clearing the flag lets loadMore and reloadAttendees send their next request.
        attendeesRequested = false

        // Once a page cursor exists, the placeholder shows the filter text and no tap-to-reload
        // prompt.
        if (event.lastAttendeeId != null) {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.empty_attendees_container)
                .apply {
                    hideTapToReload()
                    setText(
                        getString(R.string.filter_placeholder_text)
                    )
                }
        }

        // The placeholder stays visible only when every page is loaded, the adapter is empty and
        // filters are applied; in every other case it is hidden, even if submitAttendees just
        // showed it.
        if (hasLoadedAllItems && adapter?.itemCount == 0) {
            if (attendeesViewModel.filterState.value?.areFiltersApplied == true) {
                makeVisible(requireView().findViewById(R.id.empty_attendees_container))
                return
            }
        }

        makeGone(requireView().findViewById(R.id.empty_attendees_container))
    }

    private fun resetLoadState() {
        attendeesRequested = false
        // Setting hasLoadedAllItems to false lets paging go on until a later loaded page sets it
        // again.
        hasLoadedAllItems = false
        // Also stops the Paginator's loading row.
        pagination?.setLoading(false)
    }

    private fun onRefreshSucceeded(event: AttendeesUIModel.MoreAttendeesLoaded) {
        // The loaded state is applied first, then the spinner stops and a green success snackbar
        // is shown.
        applyState(event)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
            isRefreshing = false
        }

        showSnackbar(
            resources.getString(R.string.connection_refreshed_successfully),
            R.color.snackbar_green_background_color,
        )
    }

    private fun onRefreshStopped() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
            isRefreshing = false
        }

        // Without this reset, attendeesRequested would stay true after a dismissed refresh and
        // block every later loadMore.
        resetLoadState()
    }

    private fun onConnectionStatusChange(isOnline: Boolean?) {
        // A null status is ignored; online hides the offline snackbar and offline shows a
        // permanent one.
        isOnline?.let {
            if (it) {
                hideOfflineSnackbar()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }

    private fun showFilterPopup(event: AttendeesUIModel.ShowFilterPopup?) {
        event?.let { showAttendeesFilterPopup(it) }
    }

    private fun showAttendeesFilterPopup(event: AttendeesUIModel.ShowFilterPopup) {
        // A session id of -1 is passed as a null itemId, as in onAttach.
        navigate(GlobalNavigationDirections.actionGlobalFilterDialogFragment(
            filterItems = event.filters.toTypedArray(),
            eventColors = mainViewModel.eventColors,
            componentId = navArgs.componentId,
            itemId = navArgs.sessionId.takeIf { it != -1 }?.toString()
        ))
    }

    private fun onFiltersIndicatorStateUpdate(newState: AttendeesUIModel.FiltersStateUpdate?) {
        // A null state or null flag hides the filter button. activity!! throws if the fragment is
        // detached.
        with (activity!!.findViewById<MeetingAppBar>(R.id.meetingAppBar)) {
            when (newState?.areFiltersApplied) {
                true -> showFilter()
                false -> showFilterWithoutIndicator()
                else -> hideFilter()
            }
        }
    }

    private fun reloadAttendees() {
        // With a last attendee id or a request in flight the list is re-fetched through the search
        // calls; otherwise a forced fetch runs. The in-flight flag is set afterwards in both
        // cases.
        if (lastAttendeeId != null || attendeesRequested) {
            when (attendeesSource) {
                is AttendeesSource.Event -> attendeesViewModel.searchEventAttendees(navArgs.eventId)
                is AttendeesSource.Session -> attendeesViewModel.searchSessionAttendees(navArgs.eventId, navArgs.sessionId)
            }
        } else {
            when (attendeesSource) {
                is AttendeesSource.Event -> attendeesViewModel.fetchEventAttendees(navArgs.eventId, lastAttendeeId, true)
                is AttendeesSource.Session -> attendeesViewModel.fetchSessionAttendees(navArgs.eventId, navArgs.sessionId, lastAttendeeId, true)
            }
        }

        // Set in both branches, so a second pull-to-refresh while this request is in flight takes
        // the search branch.
        attendeesRequested = true
    }

    private fun updateAppBarVisibility() {
        with(attendeesSource) {
            // Because && binds tighter than ||, this is true for an Event with an initial filter
            // or for any Session.
            if (this is AttendeesSource.Event && initialFilterId != null || this is AttendeesSource.Session) {
                activity
                    ?.findViewById<MeetingAppBar>(R.id.meetingAppBar)
                    ?.useBackExitIcon()
            }
        }
    }

    private fun setupViews() {
        // An existing adapter is kept, so its items survive view recreation.
        if (adapter == null) {
            adapter = AttendeesAdapter(onAttendeeClickListener)
        }

        // Replays the view model's current list into the adapter before the recycler view is
        // attached, for example after the view is recreated.
        attendeesViewModel.attendees.value?.let {
            submitAttendees(it)
        }

        view?.findViewById<RecyclerView>(R.id.attendees_recycler_view)!!.apply {
            // A divider decoration is added each time setupViews runs on a view.
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(
                        ContextColors.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!
                    )
                }
            )

            adapter = this@AttendeesFragment.adapter
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
            // A pull-to-refresh and a tap on the empty placeholder both run reloadAttendees.
            setOnRefreshListener { reloadAttendees() }
        }

        requireView().findViewById<EmptyStatePlaceholder>(R.id.empty_attendees_container).apply {
            setOnClickListener { reloadAttendees() }
        }

        // The app bar belongs to the activity; a filter tap asks the view model to emit its
        // selected filters, and the filter popup opens only from the filterEvents observer.
        activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)
            ?.setOnFilterClickListener {
                attendeesViewModel.emitSelectedFilters()
            }
    }

    private fun setupRecyclerView() {
        // Unbinding first keeps an earlier Paginator from staying attached to a recycler view from
        // before.
        pagination?.unbind()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.attendees_recycler_view)

        pagination = Paginator
            .builder(recyclerView, this)
            .setLoadingAdapter(PaginationLoadingAdapter())
            .setLoadingListItem(true)
            .build()

        // The Paginator's loading row is shown and hidden through searchErrorHandler, not
        // pageErrorHandler.
        val progressOverlay = PaginatorProgressOverlay(pagination!!)

        NetworkLoadingObserver(
            _lifecycleOwner = this,
            _loadingIndicator = progressOverlay,
            _networkLiveData = attendeesViewModel.searchErrorHandler
        )
    }

    private fun requestInitialAttendees() {
        // The condition is true whenever lastAttendeeId is null or hasLoadedAllItems is false;
        // the source is set before the fetch.
        if (!hasLoadedAllItems || hasLoadedAllItems && lastAttendeeId == null) {
            attendeesViewModel.setAttendeesSource(attendeesSource)
            attendeesRequested = true

            when (attendeesSource) {
                is AttendeesSource.Event -> {
                    // isRefresh is false here, unlike the forced fetch in reloadAttendees.
                    attendeesViewModel.fetchEventAttendees(navArgs.eventId, lastAttendeeId, isRefresh = false)
                }
                is AttendeesSource.Session -> {
                    attendeesViewModel.fetchSessionAttendees(
                        navArgs.eventId,
                        navArgs.sessionId,
                        lastAttendeeId,
                        isRefresh = false
                    )
                }
            }
        }
    }

    private fun openAttendeeProfile(userId: String) {
        navigate(
            GlobalNavigationDirections.actionGlobalUserProfileFragment(userId)
        )
    }

    /**
     * Built on each read from the current source, so search is limited to the same event or
     * session as the list.
     */
    val searchConfig: SearchConfig
        get() = SearchConfig.AttendeesSearchConfig(
            attendeesSource = attendeesSource
        )
}
