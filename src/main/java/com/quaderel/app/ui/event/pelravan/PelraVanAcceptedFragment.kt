/*
 * Shows a component's accepted meetings as a strip of days, a meeting list for the selected day,
 * an empty-state placeholder and buttons to add meetings or edit availability. onAttach injects
 * the factory, and onActivityCreated then maps the nav-arg component into _pelraVanComponentInfo
 * and selects it in the view model. It then styles and wires the views, loads meetings, and
 * touches the pusher view model. After that the view model drives the screen: day lists go to
 * onDaysUpdate, per-day meetings to onMeetingsUpdate, and one-off effects to updateFragmentState.
 * Adapter taps are forwarded back to the view model or turned into navigation.
 */
package com.quaderel.app.ui.event.pelravan

import agenda4.EventDayDomainModel
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.ui.VisibilityAwareFragment
import pelravan.model.PelraVanListItem
import pelravan.model.PelraVanViewState
import app.calendar.day.DayItem
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openUrl
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.extension.startVideoCall
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import com.quaderel.app.ui.event.pelravan.recycler.PelraVanMeetingAdapter
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.dayslayout.DaysLayout
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import app.link.DeepLinkParser
import inbox.InboxItemUIModel
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import componentinfo.ComponentInfoMapper as BusinessMatchingComponentInfoMapper
import app.navigation.directions.GlobalNavigationDirections
import network.observer.NetworkLoadingObserver as BusinessMatchingNetworkObserver
import network.observer.NetworkState as NetworkUIModel
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import com.quaderel.app.ui.pusher.PusherMessageModel as ComponentEvent
import app.di.PusherViewModel
import app.viewmodel.ViewModelFactory

class PelraVanAcceptedFragment : VisibilityAwareFragment(), PelraVanMeetingAdapter.PelraVanMeetingCallbacks {

    /**
     * Set by injection in onAttach before super, and must be in place before any of the lazy view
     * models below is first read.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory
    /**
     * Read from the fragment's arguments; provides the component used throughout and an optional
     * deepLink.
     */
    private val navArgs by navArgs<PelraVanFragmentArgs>()

    /**
     * Created in setupRecycler; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _meetingsRecyclerAdapter: PelraVanMeetingAdapter
    private lateinit var _eventColors: EventColorsDomainModel
    /**
     * Assigned in onActivityCreated before setupViews, because setupRecycler and the ErrorState
     * check both read it.
     */
    private lateinit var _pelraVanComponentInfo: ComponentInfoDomainModel.PelraVan
    /**
     * Starts false on each new instance and is set just before a matching deep link is opened.
     */
    private var urlOpened: Boolean = false

    /**
     * Scoped to this fragment; the apply block registers its four observers on first access, and
     * lazy makes sure that happens once per fragment instance.
     */
    private val _pelraVanViewModel: PelraVanViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PelraVanViewModel::class.java).apply {
            observe(this@PelraVanAcceptedFragment, events, ::updateFragmentState)
            observe(this@PelraVanAcceptedFragment, meetingListItems, ::onDaysUpdate)
            observe(this@PelraVanAcceptedFragment, selectedDayMeetings, ::onMeetingsUpdate)
            observe(this@PelraVanAcceptedFragment, primaryEventHandler, ::updateNetworkState)
        }
    }

    private val _pusherViewModel: PusherViewModel by lazy {
        // Scoped to the activity, so it is shared with other fragments of that activity;
        // activity!! throws if the fragment is not attached when this is first read.
        ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java).apply {
            observe(this@PelraVanAcceptedFragment, stateLiveData, ::updateComponent)
        }
    }

    /**
     * Activity-scoped; used here only as the source of eventColors.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    // Opens the deep-linked accepted room only once
    private fun openLink() {
        if (!urlOpened) {
            navArgs.deepLink?.let { deepLink ->
                with(DeepLinkParser.EventLinks) {
                    // Links that are not accepted-room links leave urlOpened false, so later list
                    // updates check the link again.
                    if (isAcceptedRoom(deepLink)) {
                        // The flag is set before the context check, so a null context still uses
                        // up the single attempt.
                        urlOpened = true
                        context?.apply {
                            // Throws if the link has no sixth segment.
                            openUrl(this, getSixthSegment(deepLink)!!)
                        }
                    }
                }
            }
        }
    }

    private fun navigateToPelraVanHome() {
        navigate(
            GlobalNavigationDirections.actionGlobalAvailabilityFragment()
        )
    }

    private fun navigateToUserProfile(thread: InboxItemUIModel?, user: UserDomainModel) {
        // An existing thread keeps its own id and a null user id, while a missing thread navigates
        // with id -1 plus the user's id.
        val destination = thread?.let {
            GlobalNavigationDirections.actionGlobalInboxThreadFragment(
                it.id,
                it.name ?: it.user?.let { innerUser -> "${innerUser.firstName} ${innerUser.department}" }
                ?: getString(R.string.inbox_deleted_user),
                null
            )
        } ?: GlobalNavigationDirections.actionGlobalInboxThreadFragment(
            -1,
            "${user.firstName} ${user.department}",
            user.id
        )
        navigate(destination)
    }

    private fun navigateToAttendees() {
        navigate(
            PelraVanFragmentDirections.toChoosePersonFragment(
                navArgs.component,
                PelraVanPersonSourceDomainModel.Attendees(
                    eventId = navArgs.component.eventId,
                    componentId = navArgs.component.id
                )
            )
        )
    }

    /**
     * Passed to DaysLayout in setupEventColors as its day-selection callback.
     */
    private fun onDayChanged(day: EventDayDomainModel) {
        _pelraVanViewModel.selectDay(day)
    }

    private fun onDaysUpdate(days: List<DayItem>?) {
        // A null list is passed as empty before the layout is hidden.
        requireView().findViewById<DaysLayout>(R.id.bm_accepted_days_layout).setDays(days.orEmpty())

        if (days.isNullOrEmpty()) {
            requireView().findViewById<DaysLayout>(R.id.bm_accepted_days_layout).makeGone()
        } else {
            requireView().findViewById<DaysLayout>(R.id.bm_accepted_days_layout).makeVisible()
        }
    }

    private fun showDeleteSuccessSnackbar() {
        val message = getString(R.string.business_matching_delete_meeting_sucess)
        showSnackbar(message, R.color.snackbar_green_background_color)
    }

    private fun onMeetingsUpdate(meetings: List<PelraVanListItem>?) {
        _meetingsRecyclerAdapter.submitList(meetings)
        if (meetings.isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.bm_accepted_recycler_view).makeGone()
            requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_accepted_empty_placeholder).makeVisible()
        } else {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_accepted_empty_placeholder).makeGone()
            requireView().findViewById<RecyclerView>(R.id.bm_accepted_recycler_view).makeVisible()
            // Only a non-empty list tries the deep link, so opening it waits until meetings are
            // shown.
            openLink()
        }
    }

    private fun setupEventColors() {
        // Throws if MainViewModel has no colors yet; parseColor throws IllegalArgumentException
        // for a malformed color string.
        _eventColors = _mainViewModel.eventColors!!
        val mainColor = Color.parseColor(_eventColors.mainColor)
        val mainTextColor = Color.parseColor(_eventColors.mainTextColor)

        requireView().findViewById<DaysLayout>(R.id.bm_accepted_days_layout).initialize(_eventColors, ::onDayChanged)
        requireView().findViewById<FloatingActionButton>(R.id.bm_accepted_add_meeting_button).apply {
            supportBackgroundTintList = ColorStateList.valueOf(mainColor)
            supportImageTintList = ColorStateList.valueOf(mainTextColor)
        }
        requireView().findViewById<MaterialButton>(R.id.bm_accepted_edit_availability_button).apply {
            setTextColor(ColorStateList.valueOf(mainColor))
        }
    }

    private fun setupClickListeners() {
        requireView().findViewById<MaterialButton>(R.id.bm_accepted_edit_availability_button).setOnClickListener {
            navigateToPelraVanHome()
        }

        requireView().findViewById<FloatingActionButton>(R.id.bm_accepted_add_meeting_button).setOnClickListener {
            navigateToAttendees()
        }

        requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_accepted_empty_placeholder).setOnClickListener {
            // Retry from the empty state passes true, while the first load in onActivityCreated
            // passes false.
            _pelraVanViewModel.reloadMeetings(true)
        }
    }

    /**
     * This depends on _eventColors and _pelraVanComponentInfo already being set, so it has
     * to run after setupEventColors in setupViews.
     */
    private fun setupRecycler() {
        _meetingsRecyclerAdapter = PelraVanMeetingAdapter(
            pelraVanComponentInfo = _pelraVanComponentInfo,
            isAccepted = true,
            eventColors = _eventColors,
            hostCallbacks = this
        )

        // Submits whatever the view model already holds, so the list is filled without waiting for
        // the next emission.
        _pelraVanViewModel.selectedDayMeetings.value?.let {
            _meetingsRecyclerAdapter.submitList(it)
        }

        requireView().findViewById<RecyclerView>(R.id.bm_accepted_recycler_view).apply {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(
                        androidx.core.content.ContextCompat.getDrawable(
                            context!!, R.drawable.item_space_divider_1dp
                        )!!
                    )
                })
            adapter = _meetingsRecyclerAdapter
        }
    }

    private fun setupViews() {
        setupEventColors()
        setupClickListeners()
        setupRecycler()

        // When the component info's type is ErrorState, adding meetings is hidden and the
        // placeholder gets different text.
        if (_pelraVanComponentInfo.type == PelraVanViewState.ErrorState) {
            requireView().findViewById<FloatingActionButton>(R.id.bm_accepted_add_meeting_button).makeGone()
            requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_accepted_empty_placeholder).setText(
                getString(R.string.business_matching_strict_no_meetings_yet)
            )
        }
    }

    private fun updateComponent(state: ComponentEvent?) {
        // Null pusher states are dropped; every other state is handed to the view model.
        state?.let { _pelraVanViewModel.onComponentEvent(it) }
    }

    private fun updateFragmentState(state: PelraVanEffect?) {
        // Null and any other effect types are ignored.
        when (state) {
            is PelraVanEffect.InboxThreadAlreadyExists -> {
                navigateToUserProfile(state.thread, state.user)
            }
            is PelraVanEffect.InboxThreadDoesNotExist -> {
                navigateToUserProfile(null, state.user)
            }
            is PelraVanEffect.ErrorDismissed -> {
                showDeleteSuccessSnackbar()
            }
            is PelraVanEffect.StartVideoCall -> {
                // Skipped silently when the fragment has no context.
                context?.startVideoCall(state.fromUserUuid, state.toUserUuid)
            }
            else -> Unit
        }
    }

    private fun updateNetworkState(state: NetworkUIModel?) {
        setAppBarListener(state)
    }

    override fun onMeetingAccept(meeting: PelraVanMeetingDomainModel) {
    }

    override fun onMeetingCancel(meeting: PelraVanMeetingDomainModel) {
    }

    override fun onMeetingReject(meeting: PelraVanMeetingDomainModel) {
        // Rejecting a meeting from this list asks the view model to delete it.
        _pelraVanViewModel.deleteMeeting(meeting)
    }

    override fun onMeetingRemove(meeting: PelraVanMeetingDomainModel) {
        _pelraVanViewModel.joinVideoCall(meeting)
    }

    override fun onMeetingDetails(meeting: PelraVanMeetingDomainModel) {
        // The other participant is whichever side of the meeting is not the current user
        val user = if (meeting.fromUser.id == _pelraVanViewModel.currentUserId) meeting.toUser else meeting.fromUser
        navigate(
            GlobalNavigationDirections.actionGlobalPelraVanMeetingFragment(
                navArgs.component,
                user,
                PelraVanMeetingFragmentType.Reschedule(meeting),
                PelraVanMeetingNavigationOrigin.PelraVan
            )
        )
    }

    override fun onUserClicked(user: UserDomainModel) {
        // The view model replies with an InboxThreadAlreadyExists or InboxThreadDoesNotExist
        // effect, which updateFragmentState turns into navigation.
        _pelraVanViewModel.openInboxThread(user)
    }

    override fun onMessageSent(userId: String) {
        // Goes straight to the profile of the given user id.
        navigate(
            GlobalNavigationDirections.actionGlobalUserProfileFragment(userId)
        )
    }

    override fun onVisibilityGained() {
        // Reloads the selected day's meetings each time the fragment becomes visible again.
        _pelraVanViewModel.refreshSelectedDay()
    }

    override fun onVisibilityLost() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        _pelraVanComponentInfo =
            BusinessMatchingComponentInfoMapper.toPelraVanInfo(navArgs.component)
        // This is the first read of the lazy view model, so its observers are registered here,
        // before any views are set up.
        _pelraVanViewModel.selectComponent(navArgs.component, true)
        // Binds the view model's secondaryEventHandler to a progress overlay for this fragment;
        // the instance is not kept in a field.
        BusinessMatchingNetworkObserver(
            this,
            ActivityProgressOverlay(this),
            _pelraVanViewModel.secondaryEventHandler
        )
        // Runs after _pelraVanComponentInfo is assigned and before meetings load, so updates land
        // in views that are already set up.
        setupViews()
        _pelraVanViewModel.reloadMeetings(false)
        // Touching the lazy property starts observing pusher updates
        _pusherViewModel
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so viewModelFactory is ready for the lazy view
        // models.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_business_matching_accepted, container, false)

    companion object Factory {

        // navArgs reads these arguments, so the bundle must hold the PelraVanFragmentArgs entries,
        // including component.
        fun newInstance(bundle: Bundle?): PelraVanAcceptedFragment {
            return PelraVanAcceptedFragment().apply {
                arguments = bundle
            }
        }
    }
}
