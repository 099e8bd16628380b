/*
 * Shows one event list, chosen by the navigation arguments, in a vertical RecyclerView, and picks
 * its data source by the list's type. MY_EVENTS asks DashboardViewModel for the user's events and
 * shows them as a fixed list split into sections. EVENTS_NEAR_YOU and PAGINATED_EVENTS wait for
 * SeeAllEventsViewModel's resourceHelper to emit, then load a paged list into a paging adapter. A
 * tapped event goes to MainViewModel.navigateToEvent; a later EventPrepared makes the fragment
 * observe that event and pass it to MainActivity.selectEvent. The isDataLoaded flag keeps a later
 * emission from starting a second load.
 */
package com.quaderel.app.ui.global.dashboard.seeall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ActivityNavigator
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AppAnalytics
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import app.eventlist.viewholder.EventListItem
import app.eventlist.viewholder.SeeAllEventsAdapter
import app.eventlist.viewholder.SeeAllEventsListAdapter
import com.quaderel.app.ui.global.dashboard.DashboardState as DashboardUIModel
import com.quaderel.app.ui.global.dashboard.DashboardViewModel
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainEvent as MainUIModel
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.eventlist.EventListType
import app.viewmodel.ViewModelFactory
import com.quaderel.domain.event.model.EventDomainModel
import eventdata.EventWithComponentsDomainModel
import events.PaginatedEventList
import progressoverlay.LoadingIndicator
import progressoverlay.ShimmerProgressOverlay
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_see_all_events.*
import pl.icevents.events.R
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllSection as SeeAllEventsUIModel

class SeeAllEventsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onViewCreated, which runs before onActivityCreated registers the observers that
     * call hide(), so those callbacks find it set.
     */
    private lateinit var _loadingIndicator: LoadingIndicator

    private lateinit var _paginatedEventList: PaginatedEventList

    /**
     * Set before any data arrives for MY_EVENTS and again in setupEvents; onConnectionStatusChange
     * starts a load only while it is false.
     */
    private var isDataLoaded: Boolean = false

    private val args by navArgs<SeeAllEventsFragmentArgs>()

    /**
     * Lazy, so its three observers are registered on first access only, which onActivityCreated
     * forces.
     */
    private val _seeAllEventsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SeeAllEventsViewModel::class.java].apply {
            observe(this@SeeAllEventsFragment, sectionLiveData, ::onSeeAllEventsFragmentStatusChanged)
            observe(this@SeeAllEventsFragment, resourceHelper, ::onConnectionStatusChange)
            observe(this@SeeAllEventsFragment, eventLiveData, ::onEventUpdate)
        }
    }

    /**
     * First touched in onViewCreated and only for MY_EVENTS, so the myEventsLiveEvent observer
     * exists only for that list type.
     */
    private val _dashboardViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[DashboardViewModel::class.java].apply {
            observe(this@SeeAllEventsFragment, myEventsLiveEvent, ::updateMyEvents)
        }
    }

    private val _mainViewModel by lazy {
        // Scoped to the activity, so its events are shared with the host activity; activity!!
        // throws if this runs while the fragment is detached.
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java].apply {
            observe(this@SeeAllEventsFragment, navigationEvents, ::onMainActivityStatusChanged)
            observe(this@SeeAllEventsFragment, errorEvents, ::onMainActivityStatusChanged)
        }
    }

    override fun onAttach(context: Context) {
        // Injection must come first because every lazy view model reads viewModelFactory.
        FragmentInjector.inject(this)
        // A null eventListId gives a null item name here and a null itemId in the log call below.
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemName(args.list.eventListId?.toString())
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag, itemId = args.list.eventListId?.toString())
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reading the lazy properties registers their observers; the dashboard view model is left
        // alone here.
        _mainViewModel
        _seeAllEventsViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_see_all_events, container, false)

    override fun onResume() {
        super.onResume()
        // Runs on every resume; an EventPrepared that follows leads to selectPage.
        _mainViewModel.loadCurrentEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayoutManager()
        openSearch()
        _loadingIndicator = ShimmerProgressOverlay(shimmer_recycler_view)
        // Only MY_EVENTS loads here; setting isDataLoaded stops onConnectionStatusChange from also
        // starting a paged load.
        when (args.list.eventListType) {
            EventListType.MY_EVENTS -> {
                isDataLoaded = true
                _dashboardViewModel.observeMyEvents()
            }
            else -> {
            }
        }
    }

    private val viewTag: ViewTag.DashboardSeeAllEventsViewTag
        get() = ViewTag.DashboardSeeAllEventsViewTag

    private fun onEventClick(model: EventDomainModel, view: View, name: String) {
        _mainViewModel.navigateToEvent(model, createTransitionExtras(view, name), name)
    }

    private fun createTransitionExtras(
        view: View,
        name: String
    ): ActivityNavigator.Extras {
        // Throws if the fragment is detached when the tap is handled.
        val activity = activity!!
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, name)
        return ActivityNavigatorExtras(options)
    }

    private fun onConnectionStatusChange(initialized: Boolean?) {
        // A null emission is ignored; any other value, true or false, can start a load.
        initialized?.apply {
            when {
                !isDataLoaded -> {
                    when (args.list.eventListType) {
                        // userCoordinates must be non-null for this list type, or the !! throws.
                        EventListType.EVENTS_NEAR_YOU ->
                            _seeAllEventsViewModel.loadEventsNearYou(
                                args.list.userCoordinates!!,
                                args.list.title
                            )
                        // eventListId must be non-null for this list type, or the !! throws.
                        EventListType.PAGINATED_EVENTS ->
                            _seeAllEventsViewModel.loadEventsForList(
                                args.list.eventListId!!,
                                args.list.title
                            )
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun selectPage(id: Int) {
        // The observed event comes back through eventLiveData to onEventUpdate.
        _seeAllEventsViewModel.observeEvent(id)
    }

    private fun onEventUpdate(event: EventWithComponentsDomainModel?) {
        // The cast throws unless the host activity is MainActivity.
        event?.apply {
            (activity as MainActivity).selectEvent(this)
        }
    }

    private fun onMainActivityStatusChanged(status: MainUIModel) {
        // Both navigationEvents and errorEvents arrive here; only EventPrepared is acted on.
        when (status) {
            is MainUIModel.EventPrepared -> {
                selectPage(status.eventId)
            }
            else -> {
            }
        }
    }

    private fun onSeeAllEventsFragmentStatusChanged(status: SeeAllEventsUIModel) {
        when (status) {
            is SeeAllEventsUIModel.Nearby ->
                setupEvents(status.paginatedEventList)
            is SeeAllEventsUIModel.EventList ->
                setupEvents(status.paginatedEventList)
        }
    }

    // Groups the events into ongoing, upcoming and past sections, each under its own header
    private fun buildEventItems(events: List<EventDomainModel>): List<EventListItem> =
        arrayListOf<EventListItem>().apply {
            // A group that is empty gets no header. Example: no ongoing, two upcoming and one past
            // event give five items: upcoming header, two events, past header, one event.
            val ongoingEvents = _seeAllEventsViewModel.filterOngoingEvents(events)
            if (ongoingEvents.isNotEmpty()) {
                add(EventListItem.SectionItem(resources.getString(R.string.dashboard_ongoing_events)))
                addAll(ongoingEvents)
            }
            val upcomingEvents = _seeAllEventsViewModel.filterUpcomingEvents(events)
            if (upcomingEvents.isNotEmpty()) {
                add(EventListItem.SectionItem(resources.getString(R.string.dashboard_upcoming_events)))
                addAll(upcomingEvents)
            }
            val pastEvents = _seeAllEventsViewModel.filterPastEvents(events)
            if (pastEvents.isNotEmpty()) {
                add(EventListItem.SectionItem(resources.getString(R.string.dashboard_past_events)))
                addAll(pastEvents)
            }
        }

    private fun setupEvents(paginatedEventList: PaginatedEventList) {
        // Marks data as loaded so a later resourceHelper emission does not call the loader again.
        isDataLoaded = true
        _loadingIndicator.hide()
        this._paginatedEventList = paginatedEventList
        // The title comes from the loaded list, not from the navigation arguments.
        setAppBarTitle(this._paginatedEventList.title)
        see_all_events_empty_container.makeGone()
        // Each call builds a fresh adapter and binds it before the paged lists begin to arrive.
        val adapter = SeeAllEventsListAdapter(::onEventClick)
        see_all_events_recycler_view.adapter = adapter
        // Each emitted PagedList replaces the adapter's list; the fragment is the lifecycle owner.
        this._paginatedEventList.livePagedLists.observe(this, Observer {
            adapter.submitList(it)
        })
    }

    private fun setupMyEventsLayout(events: List<EventListItem>) {
        setAppBarTitle(args.list.title)
        // With no events the empty container stays visible and no adapter is set.
        if (events.isNotEmpty()) {
            see_all_events_empty_container.makeGone()
            see_all_events_recycler_view.adapter =
                SeeAllEventsAdapter(events, ::onEventClick)
        }
    }

    private fun setupLayoutManager() {
        see_all_events_recycler_view.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun updateMyEvents(status: DashboardUIModel) {
        when (status) {
            is DashboardUIModel.MyEventsLoaded -> {
                val myEvents = status.myEvents
                setupMyEventsLayout(buildEventItems(myEvents))
                // The indicator is hidden only after the layout is built, even when that layout is
                // the empty container.
                _loadingIndicator.hide()
            }
            else -> {
            }
        }
    }

    fun createSearchConfig(): SearchConfig {
        // The when has no else, so it compiles only while these three branches cover every
        // EventListType value.
        return when (args.list.eventListType) {
            EventListType.EVENTS_NEAR_YOU -> {
                // userCoordinates and eventListId must be present for their list types, as in
                // onConnectionStatusChange.
                SearchConfig.EventsNearYouSearchConfig(args.list.userCoordinates!!)
            }
            EventListType.PAGINATED_EVENTS -> {
                SearchConfig.SeeAllEventsSearchConfig(args.list.eventListId!!)
            }
            EventListType.MY_EVENTS -> {
                SearchConfig.MyEventsSearchConfig
            }
        }
    }

    fun openSearch() {
        // Called from onViewCreated, so the search config is built once the view exists.
        setupSearch(createSearchConfig())
    }

    /**
     * The search screen that [openSearch] starts answers this fragment (the fragment library hands a
     * fragment's results to the fragment alone, so MainActivity's RQ_DASHBOARD_SEARCH never sees them): the
     * chosen event opens as MainActivity opens a found event.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The config is rebuilt from the same arguments, so its requestCode matches the one used
        // to start the search.
        if (requestCode == createSearchConfig().requestCode && resultCode == Activity.RESULT_OK) {
            // With RESULT_OK the intent must be present and hold an EventDomainModel under this
            // key, or the !! or the cast throws.
            val event = data!!.getSerializableExtra("SEARCH_RESULT_EVENT")
            // No transition extras are passed here, unlike the tap path in onEventClick.
            _mainViewModel.navigateToEvent(event as EventDomainModel)
        }
    }
}
