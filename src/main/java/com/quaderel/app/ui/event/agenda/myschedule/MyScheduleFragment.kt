/*
 * Shows the user's personal schedule as a strip of event days above a list of sessions and
 * meetings, with a placeholder when there is nothing to show. Data comes from MyScheduleViewModel
 * streams into the day strip and the adapter. Row clicks come back through the adapter callbacks
 * and go to the view model. The view model then emits one-off events that this fragment turns into
 * navigation or a snackbar. Filter choices travel through the activity-scoped FilterViewModel,
 * which is observed only while the fragment is visible and fed back through setFilters.
 */
package com.quaderel.app.ui.event.agenda.myschedule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.agenda.myschedule.adapter.MyScheduleRecyclerAdapter
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import agenda4.AgendaSessionDomainModel
import agenda4.EventDayDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import app.navigation.AppBarElevationListener
import app.navigation.directions.GlobalNavigationDirections
import app.viewmodel.ViewModelFactory
import app.ui.VisibilityAwareFragment
import app.calendar.day.DayItem
import filter.FilterViewModel
import inbox.InboxItemUIModel
import analytics.AppAnalytics
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import androidx.core.content.ContextCompat as ContextColors
import kotlinx.android.synthetic.main.fragment_my_schedule.*
import pl.icevents.events.R
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import app.agenda4.AgendaFragmentArgs as MyScheduleFragmentArgs
import app.agenda4.AgendaFragmentDirections as MyScheduleFragmentDirections

/**
 * Implements the adapter's host callbacks, so every row action in the list is routed through the
 * methods below.
 */
class MyScheduleFragment : VisibilityAwareFragment(), MyScheduleRecyclerAdapter.HostCallbacks {

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  private val navArgs by navArgs<MyScheduleFragmentArgs>()

  /**
   * All six observers are registered the first time this property is read, not in a lifecycle
   * method. In onActivityCreated that first read comes after setupLayouts, so the adapter and
   * colours exist by then.
   */
  private val _myScheduleViewModel by lazy {
    ViewModelProviders.of(this, viewModelFactory)[MyScheduleViewModel::class.java].apply {
      this@MyScheduleFragment.observe(events, ::onFragmentStatusChanged)
      this@MyScheduleFragment.observe(filtersEvent, ::navigateToFilterDialogFragment)
      this@MyScheduleFragment.observe(filterState, ::onFiltersIndicatorStateUpdate)
      this@MyScheduleFragment.observe(error, ::handleNetworkState)
      this@MyScheduleFragment.observe(agendaItems, ::updateDaysState)
      this@MyScheduleFragment.observe(dayItems, ::onMyScheduleItemsUpdate)
    }
  }

  /**
   * Scoped to the activity, so it is the same instance other fragments of that activity get.
   * activity!! throws if the fragment is detached.
   */
  private val _mainViewModel by lazy {
    ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
  }

  /**
   * Activity-scoped so the filter dialog and this fragment share one set of filterItems.
   */
  private val _filterViewModel by lazy {
    ViewModelProviders.of(activity!!, viewModelFactory)[FilterViewModel::class.java]
  }

  /**
   * Assigned in setupLayouts from the main view model and later passed to the filter dialog, so
   * that dialog must not open before setupLayouts runs.
   */
  private lateinit var _eventColors: EventColorsDomainModel
  private lateinit var _myScheduleAdapter: MyScheduleRecyclerAdapter
  private lateinit var _appBarElevationOffsetListener: AppBarElevationListener

  private val agendaViewTag: ViewTag = ViewTag.AgendaMyScheduleViewTag
  /**
   * getAndSet makes the display-screen analytics event fire only on the first visibility of this
   * fragment instance.
   */
  private var screenTracked: AtomicBoolean = AtomicBoolean(false)
  private lateinit var _screenOnTimeTimer: ScreenOnTimeTimer

  private fun handleNetworkState(networkState: NetworkUIModel?) {
    setAppBarListener(networkState)
  }

  /**
   * Null events are ignored. The list becomes an array for the navigation arguments, and itemId
   * tells the dialog which screen asked for it.
   */
  private fun navigateToFilterDialogFragment(item: MyScheduleUIModel.ShowFilterPopup?) {
    item?.let {
      val options = it.agendaFilters.toTypedArray()
      navigate(
          GlobalNavigationDirections.actionGlobalFilterDialogFragment(
              options,
              _eventColors,
              itemId = "my_schedule"
          )
      )
    }
  }

  /**
   * With an existing thread it opens that thread's id. The name falls back from the thread name to
   * the thread user's first name and department, then to the deleted-user string. With no thread
   * it passes id -1 plus the user's id so a new conversation starts; user Ana in Sales gives the
   * title "Ana Sales".
   */
  private fun navigateToUser(
      inboxItemUIModel: InboxItemUIModel?,
      user: UserDomainModel
  ) {
    navigate(
        inboxItemUIModel?.let {
          // append or send message
          val threadName: String = it.name ?: it.user?.run { "$firstName $department" } ?: getString(R.string.inbox_deleted_user)
          GlobalNavigationDirections.actionGlobalInboxThreadFragment(it.id, threadName, null)
        } ?: run {
          // start conversation
          val threadName = "${user.firstName} ${user.department}"
          GlobalNavigationDirections.actionGlobalInboxThreadFragment(-1, threadName, user.id)
        }
    )
  }

  /**
   * Wraps the meeting in the Reschedule type and marks MySchedule as the origin for the meeting
   * screen.
   */
  private fun navigateToPelraVan(
    component: ComponentDomainModel,
    meeting: PelraVanMeetingDomainModel,
    user: UserDomainModel
  ) {
    navigate(
      GlobalNavigationDirections.actionGlobalPelraVanMeetingFragment(
        component,
        user,
        PelraVanMeetingFragmentType.Reschedule(meeting),
        PelraVanMeetingNavigationOrigin.MySchedule
      )
    )
  }

  /**
   * The event id always comes from this fragment's navigation arguments; only component and
   * session vary.
   */
  private fun navigateToSession(componentId: Int, sessionId: Int) {
    val action = MyScheduleFragmentDirections.actionAgendaFragmentToSessionFragment(
      eventId = navArgs.eventId,
      componentId = componentId,
      sessionId = sessionId
    )
    navigate(action)
  }

  private fun onDaySelected(day: EventDayDomainModel) {
    _myScheduleViewModel.setSelectedDay(day)
  }

  /**
   * A null list from the shared filter stream is ignored, so it cannot clear the current filters.
   */
  private fun onFiltersApplied(filters: List<FilterItem>?) {
    filters?.let { _myScheduleViewModel.setFilters(it) }
  }

  /**
   * The app bar belongs to the activity, so a hidden fragment skips the update to avoid
   * overwriting the visible screen's filter indicator.
   */
  private fun onFiltersIndicatorStateUpdate(state: MyScheduleUIModel.FiltersStateUpdate?) {
    if (isUserVisible() && state != null) {
      if (state.areFiltersApplied) {
        activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.showFilter()
      } else {
        activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.showFilterWithoutIndicator()
      }
    }
  }

  /**
   * Only these four event types act here; anything else, including null, falls through to Unit.
   * The snackbar is skipped when there is no context.
   */
  private fun onFragmentStatusChanged(item: MyScheduleUIModel?) {
    when (item) {
      is MyScheduleUIModel.InboxThreadDoesNotExist -> {
        navigateToUser(null, item.user)
      }
      is MyScheduleUIModel.InboxThreadAlreadyExists -> {
        navigateToUser(item.thread, item.user)
      }
      is MyScheduleUIModel.ReschedulePelraVanMeeting -> {
        navigateToPelraVan(item.component, item.meeting, item.user)
      }
      is MyScheduleUIModel.ShowSnackbar -> {
        context?.showMessage(
            message = item.message,
            duration = item.duration
        )
      }
      else -> Unit
    }
  }

  /**
   * Null and empty both show the placeholder. submitList runs only for a non-empty list, so the
   * adapter keeps its previous contents while hidden.
   */
  private fun onMyScheduleItemsUpdate(items: List<MyScheduleItem>?) {
    if (items.isNullOrEmpty()) {
      my_sessions_recycler_view.makeGone()
      empty_schedule_placeholder.makeVisible()
    } else {
      empty_schedule_placeholder.makeGone()
      my_sessions_recycler_view.makeVisible()
      _myScheduleAdapter.submitList(items)
    }
  }

  /**
   * The !! calls throw if event colours have not been loaded into the main view model, or if the
   * divider drawable is missing.
   */
  private fun setupLayouts() {
    _eventColors = _mainViewModel.eventColors!!
    my_days_layout.initialize(_eventColors, ::onDaySelected)
    _myScheduleAdapter = MyScheduleRecyclerAdapter(_eventColors, this)
    val picDecoder = DividerItemDecoration(my_sessions_recycler_view.context, DividerItemDecoration.VERTICAL)
    picDecoder.setDrawable(ContextColors.getDrawable(my_sessions_recycler_view.context, R.drawable.item_space_divider_1dp)!!)
    my_sessions_recycler_view.addItemDecoration(picDecoder)
    my_sessions_recycler_view.adapter = _myScheduleAdapter
  }

  /**
   * takeIf turns an empty list into null so both cases hide the day strip. With no days it also
   * hides the session list and shows the placeholder, toggling the same views as
   * onMyScheduleItemsUpdate, so whichever update arrives last decides what is shown.
   */
  private fun updateDaysState(days: List<DayItem>?) {
    with(days?.takeIf { it.isNotEmpty() }) {
      if (this != null) {
        my_days_layout.makeVisible()
        my_days_layout.setDays(this)
      } else {
        my_days_layout.makeGone()
        my_sessions_recycler_view.makeGone()
        empty_schedule_placeholder.makeVisible()
      }
    }
  }

  /**
   * Removing the filterItems observers stops filter changes made on another screen from reaching
   * this one. It also balances the observe call in onVisibilityGained, so repeated visibility does
   * not stack observers.
   */
  override fun onVisibilityLost() {
    _screenOnTimeTimer.stopTracking()

    _filterViewModel.filterItems.removeObservers(this)
  }

  /**
   * Rebinds the shared app bar's filter click to this view model and republishes the filter state
   * so the indicator matches this screen.
   */
  override fun onVisibilityGained() {
    _screenOnTimeTimer.startTracking()

    if (!screenTracked.getAndSet(true)) AppAnalytics.logDisplayScreen(agendaViewTag)

    showSearch()

    activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.apply {
      setOnFilterClickListener { _myScheduleViewModel.openFilters() }
    }

    _myScheduleViewModel.publishFilterState()
    observe(_filterViewModel.filterItems, ::onFiltersApplied)
  }

  /**
   * Bookmarks use the component id from navigation arguments, whereas onSessionClick uses the
   * session's own component id.
   */
  override fun onSessionBookmarkClick(session: AgendaSessionDomainModel) {
    _myScheduleViewModel.updateSessionSelection(navArgs.componentId, session)
  }

  override fun onRescheduleClick(meeting: PelraVanMeetingDomainModel) {
    _myScheduleViewModel.loadPelraVanComponent(meeting)
  }

  override fun onLetsTalkClick(user: UserDomainModel) {
    _myScheduleViewModel.openUserInbox(user)
  }

  /**
   * Deletion is scoped to the navigation component id, as bookmarking is.
   */
  override fun onCancelClick(meeting: PelraVanMeetingDomainModel) {
    _myScheduleViewModel.deletePelraVanMeeting(navArgs.componentId, meeting)
  }

  override fun onPersonClick(userId: String) {
    navigate(GlobalNavigationDirections.actionGlobalUserProfileFragment(userId))
  }

  fun getSearchConfig(): SearchConfig.MyScheduleSearchConfig {
    return SearchConfig.MyScheduleSearchConfig
  }

  /**
   * Runs the setup steps in a fixed order: the app bar listener, then layouts, then the loading
   * observer, and refresh last. Because refresh comes last, adapter and colours are ready before
   * data arrives.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    val appBar = activity!!.findViewById<MeetingAppBar>(R.id.meetingAppBar)
    _appBarElevationOffsetListener = AppBarElevationListener(appBar)

    setupLayouts()

    NetworkLoadingObserver(
        this,
        (activity as MainActivity).loadingScreen,
        _myScheduleViewModel.message
    )

    _myScheduleViewModel.refresh(navArgs.componentId)
  }

  /**
   * Handles the search screen result, identified by request code 429. The extras default to -1, so
   * navigation happens only when both the component id and the session id are present.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // result of the search screen: open the picked session
    if (requestCode == 429 && resultCode == Activity.RESULT_OK && data != null) {
      val componentID = data.getIntExtra("SEARCH_RESULT_COMPONENT", -1)
      val sessionID = data.getIntExtra("SEARCH_RESULT_SESSION", -1)
      if (componentID != -1 && sessionID != -1) {
        navigateToSession(componentID, sessionID)
      }
    }
  }

  /**
   * Injection runs before super.onAttach, so viewModelFactory is set before any lazy view model is
   * read. The timer uses the same view tag as the analytics event.
   */
  override fun onAttach(context: Context) {
    FragmentInjector.inject(this)

    _screenOnTimeTimer = ScreenOnTimeTimer
        .ScreenOnTimeTimerBuilder(agendaViewTag)
        .build()
    super.onAttach(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_my_schedule, container, false)
  }

  /**
   * Removes the offset listener added in onResume, keeping the pair balanced across pause and
   * resume cycles.
   */
  override fun onPause() {
    my_schedule_app_bar.removeOnOffsetChangedListener(_appBarElevationOffsetListener)
    super.onPause()
  }

  /**
   * Re-adds the elevation listener. The filter state is republished only when the fragment is
   * visible, since onFiltersIndicatorStateUpdate ignores it otherwise.
   */
  override fun onResume() {
    super.onResume()
    my_schedule_app_bar.addOnOffsetChangedListener(_appBarElevationOffsetListener)

    if (isUserVisible()) _myScheduleViewModel.publishFilterState()
  }

  /**
   * Opens the session under its own agenda component rather than this fragment's component.
   */
  override fun onSessionClick(session: AgendaSessionDomainModel) {
    navigateToSession(session.agendaComponentId, session.id)
  }

  fun showSearch() {
    setupSearch(searchConfig = getSearchConfig())
  }

  /**
   * Stores the bundle as arguments, which is where navArgs reads eventId and componentId from.
   */
  companion object {
    fun newInstance(args: Bundle?) = MyScheduleFragment().apply { arguments = args }
  }
}
