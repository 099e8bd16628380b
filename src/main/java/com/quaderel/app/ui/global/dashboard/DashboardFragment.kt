/*
 * Builds the dashboard from DashboardViewModel's live events and routes taps on its lists through
 * the activity-scoped MainViewModel. onViewCreated wires the my-events list, touches mainViewModel
 * so its observer exists, and then starts the loads. Each show method reads the fragment's view
 * when it is called and returns early when there is none. A link from the arguments waits in
 * pendingDeepLink until onEventUpdate gets the event its first segment names, and is then handed
 * to MainActivity.selectEvent once. MainEvent.EventPrepared makes the dashboard observe the event
 * it names.
 */
package com.quaderel.app.ui.global.dashboard

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.directions.ViewIds
import app.link.DeepLinkParser
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.observe
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsConfig
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainEvent
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.eventlist.EventHorizontalListLayout
import com.quaderel.domain.event.model.EventDomainModel
import dagger.android.support.AndroidSupportInjection
import eventdata.EventWithComponentsDomainModel
import events.EventList
import javax.inject.Inject
import pl.icevents.events.R
import pub.devrel.easypermissions.EasyPermissions

/**
 * The start screen: the signed-in user's events, then one horizontal list per event group that
 * the backend's init names, each paging through its events; tapping an event opens or joins it.
 */
class DashboardFragment : Fragment(), EventHorizontalListLayout.HostCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args by navArgs<DashboardFragmentArgs>()

    /**
     * Lazy, so the observers are registered on first access; viewModelFactory must already be
     * injected, which onAttach does.
     */
    private val dashboardViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[DashboardViewModel::class.java].apply {
            observe(this@DashboardFragment, myEventsLiveEvent, ::showMyEvents)
            observe(this@DashboardFragment, eventListsLiveEvent, ::showEventLists)
            observe(this@DashboardFragment, nearYouLiveEvent, ::showEventsNearYou)
            observe(this@DashboardFragment, startJoinLiveEvent, ::startJoinEvent)
            observe(this@DashboardFragment, eventsLiveData, ::onEventUpdate)
        }
    }

    private val mainViewModel by lazy {
        // Scoped to the activity, so this instance is shared with the activity's other users;
        // activity!! throws if the fragment is not attached.
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java].apply {
            observe(this@DashboardFragment, navigationEvents, ::onMainActivityStatusChanged)
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the factory is set before anything can reach a
        // lazy view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Only a first creation takes the link from the arguments; after recreation pendingDeepLink
     * starts as null and no link is handed on. A link naming the event already in
     * mainViewModel.eventId skips the access check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The link the app was opened with waits for its event: MainActivity.selectEvent hands it to the navigation
        // once the event and its components are loaded (before that, NavigationManager.handleDeepLink drops it).
        if (savedInstanceState == null) pendingDeepLink = args.deepLink
        // The event the link names opens as a tap on it does (its join screen when it is not stored here); the
        // current event is opened by MainActivity's loadCurrentEvent.
        pendingDeepLink?.let { DeepLinkParser.EventLinks.getFirstSegmentId(it) }?.takeIf { it != mainViewModel.eventId }
            ?.let { mainViewModel.checkEventAccess(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_dashboard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EventHorizontalListLayout>(ViewIds.dashboard_my_events_list)
            .setHorizontalEventListCallback(this)
        // Reading the property forces its lazy setup, so navigationEvents is observed even when
        // onCreate never touched it.
        mainViewModel
        with(dashboardViewModel) {
            observeMyEvents()
            loadMyEvents()
            loadEvents()
            // "Near you" follows the device's location once the user has let the app have it (the venues map asks).
            if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                observeLocation(requireContext().applicationContext)
            }
        }
    }

    private fun showMyEvents(state: DashboardState.MyEventsLoaded?) {
        val list = view?.findViewById<EventHorizontalListLayout>(ViewIds.dashboard_my_events_list) ?: return
        val events = state?.myEvents.orEmpty()
        // A null state or an empty list hides the row of my events.
        list.visibility = if (events.isEmpty()) View.GONE else View.VISIBLE
        if (events.isNotEmpty()) {
            list.setupMyEvents(EventList(getString(R.string.dashboard_upcoming_events), 0, events))
        }
    }

    private fun showEventLists(state: DashboardState.PaginatedEventListLoaded?) {
        val container = view?.findViewById<LinearLayout>(ViewIds.dashboard_lists_container) ?: return
        // The container is rebuilt on every state, with one new list layout per paginated list; a
        // null state leaves it empty.
        container.removeAllViews()
        state?.paginatedEventLists?.forEach { eventList ->
            container.addView(EventHorizontalListLayout(requireContext()).apply {
                setHorizontalEventListCallback(this@DashboardFragment)
                showPaginatedEvents(eventList, viewLifecycleOwner)
            })
        }
    }

    private fun showEventsNearYou(state: DashboardState.EventsNearYouLoaded?) {
        // A null state leaves the near-you list as it already is.
        state ?: return
        view?.findViewById<EventHorizontalListLayout>(ViewIds.dashboard_near_you_list)?.apply {
            visibility = View.VISIBLE
            setHorizontalEventListCallback(this@DashboardFragment)
            showNearYouEvents(state.eventsNearYou, viewLifecycleOwner)
        }
    }

    private fun startJoinEvent(state: DashboardState.StartJoinEvent?) {
        state?.let { openEventDetails(it.event) }
    }

    /** The link the app was opened with (a notification's), handed on once with the event it names. */
    private var pendingDeepLink: String? = null

    private fun onEventUpdate(event: EventWithComponentsDomainModel?) {
        event?.let {
            // If the link's first segment names id 42 and the event is 42, the link goes with it
            // and is cleared; any other event is selected with a null link while the link keeps
            // waiting.
            val deepLink = pendingDeepLink?.takeIf { link -> DeepLinkParser.EventLinks.getFirstSegmentId(link) == it.event.id }
            if (deepLink != null) pendingDeepLink = null
            (activity as? MainActivity)?.selectEvent(it, deepLink)
        }
    }

    private fun onMainActivityStatusChanged(status: MainEvent?) {
        // Other main events are ignored here.
        if (status is MainEvent.EventPrepared) {
            dashboardViewModel.observeEvent(status.eventId)
        }
    }

    override fun openSeeAll(config: SeeAllEventsConfig) {
        findNavController().navigate(DashboardFragmentDirections.toSeeAllEventsFragment(config))
    }

    override fun openEventDetails(event: EventDomainModel) {
        mainViewModel.navigateToEvent(event)
    }

    override fun openEventWithTransition(event: EventDomainModel, transitionView: View, transitionName: String) {
        // The shared element is the tapped view under the given name, and the name is passed on
        // with the navigation.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), transitionView, transitionName)
        mainViewModel.navigateToEvent(event, ActivityNavigatorExtras(options), transitionName)
    }

    override fun leaveEvent(event: EventDomainModel) {
        mainViewModel.leaveEvent(event.id)
    }
}
