package com.quaderel.app.ui.event.pelravan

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
import app.di.PusherViewModel
import app.navigation.directions.GlobalNavigationDirections
import app.ui.VisibilityAwareFragment
import app.viewmodel.ViewModelFactory
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import com.quaderel.app.ui.event.pelravan.recycler.PelraVanMeetingAdapter
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel
import com.quaderel.domain.user.UserDomainModel
import componentinfo.ComponentInfoMapper
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import inbox.InboxItemUIModel
import javax.inject.Inject
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import pelravan.model.PelraVanListItem
import pelravan.model.PelraVanViewState
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import com.quaderel.app.ui.pusher.PusherMessageModel as ComponentEvent

/**
 * The "pending" page of the business matching pager: meeting requests that are not accepted yet,
 * split by UIMapper into incoming and outgoing sections. An incoming request can be accepted or
 * rejected, an outgoing one cancelled. It shares the arguments of PelraVanFragment (component and
 * optional deep link) with its sibling PelraVanAcceptedFragment.
 */
class PelraVanPendingFragment : VisibilityAwareFragment(), PelraVanMeetingAdapter.PelraVanMeetingCallbacks {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    private val navArgs by navArgs<PelraVanFragmentArgs>()

    private lateinit var _meetingsRecyclerAdapter: PelraVanMeetingAdapter
    private lateinit var _eventColors: EventColorsDomainModel
    private lateinit var _pelraVanComponentInfo: ComponentInfoDomainModel.PelraVan

    /**
     * Scoped to this page, so the pending list keeps its own fragment type (Pending) apart from the
     * accepted page's view model. The first access attaches the observers.
     */
    private val _pelraVanViewModel: PelraVanViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PelraVanViewModel::class.java).apply {
            observe(this@PelraVanPendingFragment, events, ::updateFragmentState)
            observe(this@PelraVanPendingFragment, meetingsByType, ::onMeetingsUpdate)
            observe(this@PelraVanPendingFragment, primaryEventHandler, ::updateNetworkState)
        }
    }

    /**
     * Activity scoped and shared with other screens; only touched while the fragment is attached.
     */
    private val _pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java)
    }

    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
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
     * Opens the meeting screen with the other participant: the invitee of a request chooses a time
     * and place to accept it, its sender proposes a new one.
     */
    private fun navigateToMeeting(meeting: PelraVanMeetingDomainModel, type: PelraVanMeetingFragmentType) {
        val user = if (meeting.fromUser.id == _pelraVanViewModel.currentUserId) meeting.toUser else meeting.fromUser
        navigate(
            GlobalNavigationDirections.actionGlobalPelraVanMeetingFragment(
                navArgs.component,
                user,
                type,
                PelraVanMeetingNavigationOrigin.PelraVan
            )
        )
    }

    private fun navigateToUserProfile(thread: InboxItemUIModel?, user: UserDomainModel) {
        // The same thread title fallbacks as on the accepted page: the thread name, then the
        // user's first name and department, then the deleted-user string.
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

    private fun onMeetingsUpdate(meetings: List<PelraVanListItem>?) {
        _meetingsRecyclerAdapter.submitList(meetings)
        if (meetings.isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.bm_pending_recycler_view).makeGone()
            requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_pending_empty_placeholder).makeVisible()
        } else {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_pending_empty_placeholder).makeGone()
            requireView().findViewById<RecyclerView>(R.id.bm_pending_recycler_view).makeVisible()
        }
    }

    private fun showSuccessSnackbar(messageRes: Int) {
        showSnackbar(getString(messageRes), R.color.snackbar_green_background_color)
    }

    private fun setupEventColors() {
        // Event colors must already be loaded in the main view model, as on the accepted page.
        _eventColors = _mainViewModel.eventColors!!
        val mainColor = Color.parseColor(_eventColors.mainColor)
        val mainTextColor = Color.parseColor(_eventColors.mainTextColor)

        requireView().findViewById<FloatingActionButton>(R.id.bm_pending_add_meeting_button).apply {
            supportBackgroundTintList = ColorStateList.valueOf(mainColor)
            supportImageTintList = ColorStateList.valueOf(mainTextColor)
        }
    }

    private fun setupClickListeners() {
        requireView().findViewById<FloatingActionButton>(R.id.bm_pending_add_meeting_button).setOnClickListener {
            navigateToAttendees()
        }

        // Tapping the empty placeholder reloads the meetings and reports errors.
        requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_pending_empty_placeholder).setOnClickListener {
            _pelraVanViewModel.reloadMeetings(true)
        }
    }

    /**
     * Needs _eventColors and _pelraVanComponentInfo, so it runs after setupEventColors.
     */
    private fun setupRecycler() {
        _meetingsRecyclerAdapter = PelraVanMeetingAdapter(
            pelraVanComponentInfo = _pelraVanComponentInfo,
            isAccepted = false,
            eventColors = _eventColors,
            hostCallbacks = this
        )

        // Seeds the new adapter with the meetings the view model already holds.
        _pelraVanViewModel.meetingsByType.value?.let {
            _meetingsRecyclerAdapter.submitList(it)
        }

        requireView().findViewById<RecyclerView>(R.id.bm_pending_recycler_view).apply {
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

        // A component in the error state takes no new requests.
        if (_pelraVanComponentInfo.type == PelraVanViewState.ErrorState) {
            requireView().findViewById<FloatingActionButton>(R.id.bm_pending_add_meeting_button).makeGone()
        }
    }

    private fun updateComponent(state: ComponentEvent?) {
        state?.let { _pelraVanViewModel.onComponentEvent(it) }
    }

    private fun updateFragmentState(state: PelraVanEffect?) {
        when (state) {
            is PelraVanEffect.InboxThreadAlreadyExists -> {
                navigateToUserProfile(state.thread, state.user)
            }
            is PelraVanEffect.InboxThreadDoesNotExist -> {
                navigateToUserProfile(null, state.user)
            }
            // The request was accepted with its own time and place.
            is PelraVanEffect.InboxOpened -> {
                showSuccessSnackbar(R.string.invitation_accepted)
            }
            // The request still lacks a time or place: the invitee picks them before accepting.
            is PelraVanEffect.LaunchAcceptMeetingFragment -> {
                navigateToMeeting(state.meeting, PelraVanMeetingFragmentType.Accept(state.meeting))
            }
            // The incoming request was rejected.
            is PelraVanEffect.InboxClosed -> {
                showSuccessSnackbar(R.string.invitation_cancelled)
            }
            // The outgoing request was cancelled (deleted).
            is PelraVanEffect.ErrorDismissed -> {
                showSuccessSnackbar(R.string.business_matching_delete_meeting_sucess)
            }
            else -> Unit
        }
    }

    private fun updateNetworkState(state: NetworkUIModel?) {
        setAppBarListener(state)
    }

    override fun onMeetingAccept(meeting: PelraVanMeetingDomainModel) {
        _pelraVanViewModel.acceptMeeting(meeting)
    }

    override fun onMeetingCancel(meeting: PelraVanMeetingDomainModel) {
        _pelraVanViewModel.deleteMeeting(meeting)
    }

    override fun onMeetingReject(meeting: PelraVanMeetingDomainModel) {
        _pelraVanViewModel.rejectMeeting(meeting)
    }

    // A pending request is removed the same way its sender cancels it.
    override fun onMeetingRemove(meeting: PelraVanMeetingDomainModel) {
        _pelraVanViewModel.deleteMeeting(meeting)
    }

    override fun onMeetingDetails(meeting: PelraVanMeetingDomainModel) {
        val type = if (meeting.fromUser.id == _pelraVanViewModel.currentUserId) {
            PelraVanMeetingFragmentType.Reschedule(meeting)
        } else {
            PelraVanMeetingFragmentType.Accept(meeting)
        }
        navigateToMeeting(meeting, type)
    }

    override fun onUserClicked(user: UserDomainModel) {
        _pelraVanViewModel.openInboxThread(user)
    }

    override fun onMessageSent(userId: String) {
        navigate(
            GlobalNavigationDirections.actionGlobalUserProfileFragment(userId)
        )
    }

    /**
     * Only the page the user sees reacts to pusher updates of the component; the accepted page
     * reloads the same meetings, and the pending list follows the local store either way.
     */
    override fun onVisibilityGained() {
        observe(_pusherViewModel.stateLiveData, ::updateComponent)
    }

    override fun onVisibilityLost() {
        _pusherViewModel.stateLiveData.removeObservers(this)
    }

    /**
     * The component info is mapped before setupViews reads it; the first access to the lazy view
     * model attaches its observers before the meetings are loaded.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        _pelraVanComponentInfo = ComponentInfoMapper.toPelraVanInfo(navArgs.component)
        // false selects the pending meetings of the component.
        _pelraVanViewModel.selectComponent(navArgs.component, false)
        NetworkLoadingObserver(
            this,
            ActivityProgressOverlay(this),
            _pelraVanViewModel.secondaryEventHandler
        )
        setupViews()
        _pelraVanViewModel.reloadMeetings(false)
    }

    /**
     * Injection runs before super.onAttach so viewModelFactory is ready for the lazy view models.
     */
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_business_matching_pending, container, false)

    companion object Factory {

        // The given bundle (PelraVanFragment's own arguments) becomes this page's arguments.
        fun create(bundle: Bundle?): PelraVanPendingFragment {
            return PelraVanPendingFragment().apply {
                arguments = bundle
            }
        }
    }
}
