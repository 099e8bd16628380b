/*
 * Runs a screen for creating, accepting or rescheduling a meeting with one person, in one of two
 * modes picked by the mapped component type. EmptyState uses PelraVanSemiMeetingViewModel with
 * suggested slots and a place spinner. LoadingState uses PelraVanMeetingViewModel with a time
 * picker, a duration bar and a place grid. Each view model subscribes its LiveData on first
 * access, and only in its own mode, so the update methods hear just the active one. Choices of
 * day, slot, place, time and duration go to that view model, and the send button calls its method
 * matching navArgs.type.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import com.quaderel.app.ui.event.primaryColor
import com.quaderel.app.ui.event.textColor
import analytics.AppAnalytics
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pelravan.model.PelraVanTimeSlotDomainModel
import pelravan.model.PelraVanViewState
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.addKeyboardVisibilityListener
import com.quaderel.app.extension.makeGone as hide
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.ui.event.pelravan.meeting.hideKeyboardOnTouch
import com.quaderel.app.extension.navigateTo
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.removeKeyboardVisibilityListener
import com.quaderel.app.extension.setAppBarTitle as setToolbarTitle
import com.quaderel.app.extension.makeVisible as show
import com.quaderel.app.extension.setAppBarListener as showNetworkFailure
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.extension.dpToPx as toPx
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.PaddedSpacingDecoration as GridSpacingItemDecoration
import com.quaderel.app.ui.widget.pelravan.TimeDurationRangeBar
import com.quaderel.app.ui.widget.dayslayout.DaysLayout
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.app.ui.widget.spinner.MeetingSpinner
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.rengwuxian.materialedittext.MaterialEditText
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import app.datetime.DateFormatter
import app.calendar.day.DayItem
import agenda4.EventDayDomainModel
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import com.quaderel.app.extension.KeyboardVisibilityListener
import componentinfo.ComponentInfoMapper as BusinessMatchingComponentMapper
import app.navigation.directions.GlobalNavigationDirections
import network.observer.NetworkState as NetworkFailure
import network.observer.NetworkLoadingObserver
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import app.ui.spinner.PlaceSpinnerAdapter
import app.timeslot.adapter.PlaceSlotAdapter
import app.timeslot.adapter.PlaceSlotItem
import app.timeslot.adapter.TimeSlotAdapter
import app.timeslot.adapter.TimeSlotItem
import app.viewmodel.ViewModelFactory

/**
 * Also serves as the TimePickerDialog callback, so openTimePicker passes this and the chosen time
 * comes back through onTimeSet.
 */
class PelraVanMeetingFragment : Fragment(), TimePickerDialog.OnTimeSetListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Holds the component, person, meeting type and navigation origin; every mode decision below
     * reads from it.
     */
    private val navArgs: PelraVanMeetingFragmentArgs by navArgs()
    /**
     * Maps the navigation component once, lazily. Its type selects the mode: EmptyState drives the
     * semi view model and LoadingState drives the free one.
     */
    private val componentInfo by lazy {
        BusinessMatchingComponentMapper.toPelraVanInfo(navArgs.component)
    }
    /**
     * Created on first use. Its observers are registered only when the component type is
     * EmptyState, so in any other mode the update methods are never wired to this view model's
     * LiveData.
     */
    private val semiMeetingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(PelraVanSemiMeetingViewModel::class.java).also {
                if (componentInfo.type == PelraVanViewState.EmptyState) {
                    observe(it.networkFailure, ::updateNetworkState)
                    observe(it.viewEvents, ::updateFragmentState)
                    observe(it.days, ::updateDays)
                    observe(it.commonTimeSlots, ::updateCommonTimeSlots)
                    observe(it.otherTimeSlots, ::updateOtherTimeSlots)
                }
            }
    }
    /**
     * Same pattern for the free mode: observers are attached only for LoadingState. Unlike the
     * semi view model, it feeds the time description and the place grid, and its command stream
     * goes through updateFragmentState.
     */
    private val freeMeetingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(PelraVanMeetingViewModel::class.java).also {
                if (componentInfo.type == PelraVanViewState.LoadingState) {
                    observe(it.networkFailure, ::updateNetworkState)
                    observe(it.getCommands, ::updateFragmentState)
                    observe(it.days, ::updateDays)
                    observe(it.commonTimeSlots, ::updateCommonTimeSlots)
                    observe(it.timeDescription, ::updateTimeDescription)
                    observe(it.places, ::updateFreePlaces)
                }
            }
    }
    /**
     * Scoped to the activity, so colors, time zone and connection status are shared with the
     * hosting screen. The first access also subscribes updateSendButton to connection changes. It
     * must only be touched while attached, since activity!! throws when there is no activity.
     */
    private val mainViewModel by lazy {
        val activityNonNull = activity!!
        ViewModelProviders.of(activityNonNull, viewModelFactory).get(MainViewModel::class.java)
            .also {
                observe(it.connectionStatus, ::updateSendButton)
            }
    }

    /**
     * Created in setupTimeSlotsRecyclerViews; the update methods submit into these adapters, so
     * those updates must not run before that step.
     */
    private lateinit var _commonTimeSlotsAdapter: TimeSlotAdapter
    private lateinit var _otherTimeSlotsAdapter: TimeSlotAdapter
    /**
     * Created in setupViewsForFreeType, only in free mode; updateFreePlaces submits into it.
     */
    private lateinit var _freeRidePlacesAdapter: PlaceSlotAdapter
    /**
     * Created in setupViewsForSemiType, only in semi mode; updateTimeSlot clears it before the
     * spinner receives a slot's places.
     */
    private lateinit var _placesAdapter: PlaceSpinnerAdapter

    /**
     * Both are read from mainViewModel during initialize and reused by every adapter, picker and
     * color below.
     */
    private lateinit var _eventColors: EventColorsDomainModel
    private lateinit var _eventTimezone: String

    /**
     * Returned by addKeyboardVisibilityListener in onResume and removed in onPause, so each resume
     * is paired with one removal.
     */
    private lateinit var _onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * Order matters here. The time zone and then the colors must be set before setupViews and
     * setupTimeSlotsRecyclerViews, which pass _eventColors and _eventTimezone to layouts and
     * adapters. setupViews also creates the place adapters that setupTimeSlotsRecyclerViews then
     * fills. Reading mainViewModel on the next line triggers its lazy subscription to connection
     * status.
     */
    private fun initialize() {
        _eventTimezone = mainViewModel.eventTimezone!!

        // isEmptySessionType is true in the free mode, so the progress overlay follows the free
        // view model's loading state there and the semi one otherwise.
        val isEmptySessionType = componentInfo.type == PelraVanViewState.LoadingState
        NetworkLoadingObserver(
            this, ActivityProgressOverlay(this), if (isEmptySessionType) {
                freeMeetingViewModel.loadingState
            } else {
                semiMeetingViewModel.loadingState
            }
        )

        // setup receives the raw component, and the free view model also gets the person id. Any
        // other type calls neither.
        if (componentInfo.type == PelraVanViewState.EmptyState) {
            semiMeetingViewModel.setup(navArgs.component)
        } else if (componentInfo.type == PelraVanViewState.LoadingState) {
            freeMeetingViewModel.setup(navArgs.component, navArgs.person.id)
        }

        setupColors()
        setupViews()
        setupListeners()
        setupTimeSlotsRecyclerViews()
    }

    private fun setupListeners() {
        // Tapping the person card opens that person's profile through a global action.
        requireView().findViewById<PersonView>(R.id.bm_meeting_person_view).apply {
            setOnViewClickListener {
                navigateToDeeplink(navArgs.person.id)
            }
        }

        requireView().findViewById<MaterialButton>(R.id.bm_meeting_free_time_picker_button).apply {
            setOnClickListener { onPickTimeButtonClick() }
        }

        requireView().findViewById<MaterialButton>(R.id.bm_meeting_other_time_slots_button).apply {
            setOnClickListener { onOtherTimeSlotsButtonClick(it) }
        }

        requireView().findViewById<MaterialButton>(R.id.bm_meeting_send_button).apply {
            setOnClickListener { onSendButtonClick(it) }
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.bm_meeting_swipe_refresh_layout).setOnRefreshListener { onRefresh() }
    }

    private fun onPickTimeButtonClick() {
        openTimePicker()
    }

    /**
     * Puts the given text on the free time picker button; UpdateTimeButtonText commands from the
     * view model arrive here.
     */
    private fun setSendButtonText(resId: String) {
        requireView().findViewById<MaterialButton>(R.id.bm_meeting_free_time_picker_button).apply {
            text = resId
        }
    }

    /**
     * Expands the other time slots: the button that offered them is hidden, and the title and list
     * are shown in its place. updateOtherTimeSlots does the same when a booked slot is present.
     */
    private fun onOtherTimeSlotsButtonClick(view: View) {
        view.requestFocus()
        requireView().findViewById<MaterialButton>(R.id.bm_meeting_other_time_slots_button).apply {
            hide()
        }
        requireView().findViewById<TextView>(R.id.bm_meeting_other_title_text_view).apply {
            show()
        }
        requireView().findViewById<RecyclerView>(R.id.bm_meeting_other_time_slots_recycler_view).apply {
            show()
        }
    }

    /**
     * Blank fields become null, so an empty message or custom place is sent as absent. In free
     * mode, Accept passes only the custom place, which matches setupViewsForFreeType hiding the
     * message field for Accept. In semi mode the custom place field is never read, and Accept
     * passes no text at all.
     */
    private fun onSendButtonClick(view: View) {
        view.requestFocus()
        val message: String? = requireView().findViewById<MaterialEditText>(R.id.bm_meeting_message_edit_text).run {
            text.toString().takeIf { it.isNotBlank() }
        }
        val messageMulti: String? = requireView().findViewById<MaterialEditText>(R.id.bm_meeting_free_custom_place_edit_text).run {
            text.toString().takeIf { it.isNotBlank() }
        }
        val meetingType = navArgs.type
        // As in initialize, LoadingState means the free view model handles the request, and every
        // other type goes to the semi one.
        val isEmptySessionType = componentInfo.type == PelraVanViewState.LoadingState
        if (isEmptySessionType) {
            when (meetingType) {
                is PelraVanMeetingFragmentType.Create -> {
                    freeMeetingViewModel.createMeeting(navArgs.person.id, message, messageMulti)
                }
                is PelraVanMeetingFragmentType.Accept -> {
                    val meeting = meetingType.meeting
                    freeMeetingViewModel.acceptMeeting(meeting, messageMulti)
                }
                is PelraVanMeetingFragmentType.Reschedule -> {
                    freeMeetingViewModel.rescheduleMeeting(meetingType.meeting, message, messageMulti)
                }
            }
        } else {
            when (meetingType) {
                is PelraVanMeetingFragmentType.Create -> {
                    semiMeetingViewModel.createMeeting(navArgs.person.id, message)
                }
                is PelraVanMeetingFragmentType.Accept -> {
                    semiMeetingViewModel.acceptMeeting(meetingType.meeting)
                }
                is PelraVanMeetingFragmentType.Reschedule -> {
                    semiMeetingViewModel.rescheduleMeeting(meetingType.meeting, message)
                }
            }
        }
    }

    /**
     * Reloads the active mode's data: the semi view model reloads days and slots for the person,
     * and the free one refreshes. The pull indicator is turned off at once instead of waiting for
     * the load to finish.
     */
    private fun onRefresh() {
        if (componentInfo.type == PelraVanViewState.EmptyState) {
            semiMeetingViewModel.loadDaysWithTimeslots(navArgs.person.id)
        } else {
            freeMeetingViewModel.refresh()
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.bm_meeting_swipe_refresh_layout).apply {
            isRefreshing = false
        }
    }

    /**
     * Both adapters report taps to updateTimeSlot. After creating them, the current LiveData
     * values are pushed in by hand, so values the view models already hold appear without waiting
     * for another emission.
     */
    private fun setupTimeSlotsRecyclerViews() {
        _otherTimeSlotsAdapter = TimeSlotAdapter(
            _eventColors,
            _eventTimezone,
            ::updateTimeSlot
        )

        _commonTimeSlotsAdapter = TimeSlotAdapter(
            _eventColors,
            _eventTimezone,
            ::updateTimeSlot
        )

        // Free mode has no other-slots list; its places are applied instead, which relies on
        // setupViewsForFreeType having already created _freeRidePlacesAdapter.
        if (componentInfo.type == PelraVanViewState.LoadingState) {
            freeMeetingViewModel.commonTimeSlots.value?.let { updateCommonTimeSlots(it) }
            freeMeetingViewModel.places.value?.let { updateFreePlaces(it) }
        } else {
            semiMeetingViewModel.commonTimeSlots.value?.let { updateCommonTimeSlots(it) }
            semiMeetingViewModel.otherTimeSlots.value?.let { updateOtherTimeSlots(it) }
        }

        // Suggested slots render in a three-column grid with dp paddings converted to pixels; the
        // other-slots list below uses the same setup.
        requireView().findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view).apply {
            adapter = _commonTimeSlotsAdapter
            val spanCount = 3
            layoutManager = GridLayoutManager(context, spanCount)
            val paddingDefault = 16.toPx()
            val paddingSmall = 5.toPx()
            val paddingMedium = 5.toPx()
            val itemDecoration = GridSpacingItemDecoration(
                paddingDefault,
                paddingSmall,
                paddingMedium
            )
            addItemDecoration(itemDecoration)
            itemAnimator = DefaultItemAnimator()
        }

        requireView().findViewById<RecyclerView>(R.id.bm_meeting_other_time_slots_recycler_view).apply {
            adapter = _otherTimeSlotsAdapter
            val spanCount = 3
            layoutManager = GridLayoutManager(context, spanCount)
            val paddingDefault = 16.toPx()
            val paddingSmall = 5.toPx()
            val paddingMedium = 5.toPx()
            val itemDecoration = GridSpacingItemDecoration(
                paddingDefault,
                paddingSmall,
                paddingMedium
            )
            addItemDecoration(itemDecoration)
            itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * Any type other than EmptyState or LoadingState gets only the person card.
     */
    private fun setupViews() {
        requireView().findViewById<PersonView>(R.id.bm_meeting_person_view).apply {
            setPerson(navArgs.person)
        }

        when (componentInfo.type) {
            PelraVanViewState.EmptyState -> setupViewsForSemiType()
            PelraVanViewState.LoadingState -> setupViewsForFreeType()
            else -> Unit
        }
    }

    /**
     * Reveals the free-mode controls, binds the days and the duration bar, and sets texts
     * according to navArgs.type.
     */
    private fun setupViewsForFreeType() {
        requireView().findViewById<MaterialButton>(R.id.bm_meeting_free_time_picker_button).apply {
            show()
        }
        requireView().findViewById<TimeDurationRangeBar>(R.id.bm_meeting_free_time_duration_range_bar).apply {
            show()
        }
        requireView().findViewById<TextView>(R.id.bm_meeting_free_time_duration_title_text_view).apply {
            show()
        }

        val daysLayout = requireView().findViewById<DaysLayout>(R.id.bm_meeting_days_layout)
        // Day taps go to updatePlace; days the view model already holds are applied right away.
        daysLayout.initialize(_eventColors, ::updatePlace)
        freeMeetingViewModel.days.value?.let { daysLayout.setDays(it) }

        val timeDurationRangeBar = requireView().findViewById<TimeDurationRangeBar>(R.id.bm_meeting_free_time_duration_range_bar)
        timeDurationRangeBar.apply {
            hideDeleteButton()
            configureRangeBar(_eventColors, 360)
            setOnDurationUpdateListener(::onDurationUpdated)
        }
        // Seeds the view model with the bar's starting duration, so a duration exists before the
        // user moves the bar.
        freeMeetingViewModel.setDuration(timeDurationRangeBar.getTimeDurationInMilliseconds())

        requireView().findViewById<RecyclerView>(R.id.bm_meeting_places_recycler_view).apply {
            _freeRidePlacesAdapter = PlaceSlotAdapter(
                _eventColors,
                ::selectPlaceTag
            )
            adapter = _freeRidePlacesAdapter
            val spanCount = 3
            layoutManager = GridLayoutManager(context, spanCount)
            val paddingDefault = 16.toPx()
            val paddingSmall = 5.toPx()
            val paddingMedium = 5.toPx()
            val itemDecoration = GridSpacingItemDecoration(
                paddingDefault,
                paddingSmall,
                paddingMedium
            )
            addItemDecoration(itemDecoration)
            itemAnimator = DefaultItemAnimator()
        }

        // Accept hides the message field because the free acceptMeeting call takes only the custom
        // place. Reschedule prefills the earlier message.
        when (val type = navArgs.type) {
            is PelraVanMeetingFragmentType.Accept -> {
                val title = getString(R.string.business_matching_accept_invitation_title)
                setToolbarTitle(title)
                requireView().findViewById<TextView>(R.id.bm_meeting_time_description_text_view).apply {
                    text = getString(R.string.business_matching_free_custom_place_info)
                }
                requireView().findViewById<MaterialButton>(R.id.bm_meeting_send_button).apply {
                    text = getString(R.string.session_reminder_apply)
                }
                requireView().findViewById<MaterialEditText>(R.id.bm_meeting_message_edit_text).apply {
                    hide()
                }
            }
            is PelraVanMeetingFragmentType.Reschedule -> {
                val title = getString(R.string.business_matching_reschedule_invitation_title)
                setToolbarTitle(title)

                requireView().findViewById<TextView>(R.id.bm_meeting_time_description_text_view).apply {
                    val infoFormat = getString(R.string.business_matching_reschedule_info)
                    // Fills the reschedule format with the person's first name and department,
                    // then appends the custom place info.
                    val info = String.format(
                        infoFormat,
                        "${navArgs.person.firstName} ${navArgs.person.department}"
                    )
                    text = "$info ${getString(R.string.business_matching_free_custom_place_info)}"
                }

                requireView().findViewById<MaterialEditText>(R.id.bm_meeting_message_edit_text).apply {
                    setText(type.meeting.message)
                }

                requireView().findViewById<MaterialButton>(R.id.bm_meeting_send_button).apply {
                    text = getString(R.string.business_matching_reschedule_uppercase)
                }
            }
            is PelraVanMeetingFragmentType.Create -> {
                val title = getString(R.string.business_matching_new_meeting_title)
                setToolbarTitle(title)
                requireView().findViewById<TextView>(R.id.bm_meeting_time_description_text_view).apply {
                    text = "${getString(R.string.business_matching_free_custom_place_info)} ${getString(R.string.business_matching_propose_time)}"
                }
            }
        }
    }

    /**
     * In semi mode the screen shows days and a place spinner whose entries come from the selected
     * time slot.
     */
    private fun setupViewsForSemiType() {
        val daysLayout = requireView().findViewById<DaysLayout>(R.id.bm_meeting_days_layout)
        daysLayout.initialize(_eventColors, ::updatePlace)
        semiMeetingViewModel.days.value?.let { daysLayout.setDays(it) }

        requireView().findViewById<MeetingSpinner>(R.id.bm_meeting_place_spinner).run {
            setEventColors(_eventColors)
            setTitle(R.string.business_matching_place_for_meeting)

            // context!! requires the fragment to be attached, as it is during onActivityCreated.
            _placesAdapter = PlaceSpinnerAdapter(context!!, R.layout.item_spinner_place)

            setAdapter(_placesAdapter)

            // If the view model already holds a selected slot, its places are restored and the
            // spinner is shown; otherwise the spinner is left as laid out until updateTimeSlot
            // runs.
            semiMeetingViewModel.selectedTimeSlot?.let {
                setPlaces(it.places)
                show()
            }

            // Spinner picks go through selectPlaceTag to the semi view model.
            onItemSelectedListener = ::selectPlaceTag
        }

        // Accept hides the message field and the descriptive texts, since the semi acceptMeeting
        // takes only the meeting. Reschedule prefills the previous message. Create only sets the
        // prompt.
        when (val type = navArgs.type) {
            is PelraVanMeetingFragmentType.Accept -> {
                val title = getString(R.string.business_matching_accept_invitation_title)
                setToolbarTitle(title)

                requireView().findViewById<MaterialEditText>(R.id.bm_meeting_message_edit_text).apply {
                    hide()
                }
                requireView().findViewById<TextView>(R.id.bm_meeting_additional_details_text_view).apply {
                    hide()
                }
                requireView().findViewById<TextView>(R.id.bm_meeting_time_description_text_view).apply {
                    hide()
                }
                requireView().findViewById<TextView>(R.id.bm_meeting_time_place_text_view).apply {
                    hide()
                }
                requireView().findViewById<MaterialButton>(R.id.bm_meeting_send_button).apply {
                    text = getString(R.string.session_reminder_apply)
                }
            }
            is PelraVanMeetingFragmentType.Reschedule -> {
                val title = getString(R.string.business_matching_reschedule_invitation_title)
                setToolbarTitle(title)

                requireView().findViewById<MaterialEditText>(R.id.bm_meeting_message_edit_text).apply {
                    setText(type.meeting.message)
                }

                requireView().findViewById<TextView>(R.id.bm_meeting_time_description_text_view).apply {
                    val infoFormat = getString(R.string.business_matching_reschedule_info)
                    val info = String.format(
                        infoFormat,
                        "${navArgs.person.firstName} ${navArgs.person.department}"
                    )
                    text = info
                }

                requireView().findViewById<MaterialButton>(R.id.bm_meeting_send_button).apply {
                    text = getString(R.string.business_matching_reschedule_uppercase)
                }
            }
            is PelraVanMeetingFragmentType.Create -> {
                val title = getString(R.string.business_matching_new_meeting_title)
                setToolbarTitle(title)

                requireView().findViewById<TextView>(R.id.bm_meeting_time_description_text_view).apply {
                    text = getString(R.string.business_matching_propose_time)
                }
            }
        }
    }

    /**
     * Placeholder and content are exclusive: this hides the scroll view and the send button, and
     * showContent reverses all three.
     */
    private fun showPlaceholder() {
        requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_meeting_placeholder).apply {
            show()
        }
        requireView().findViewById<View>(R.id.bm_meeting_nested_scroll_view).apply {
            hide()
        }
        requireView().findViewById<MaterialButton>(R.id.bm_meeting_send_button).apply {
            hide()
        }
    }

    private fun showContent() {
        requireView().findViewById<View>(R.id.bm_meeting_nested_scroll_view).apply {
            show()
        }
        requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_meeting_placeholder).apply {
            hide()
        }
        requireView().findViewById<MaterialButton>(R.id.bm_meeting_send_button).apply {
            show()
        }
    }

    /**
     * Opens the profile of the given user id through the global navigation graph.
     */
    private fun navigateToDeeplink(id: String) {
        val directions = GlobalNavigationDirections.actionGlobalUserProfileFragment(
            extraUserIdKey = id
        )
        navigateTo(directions)
    }

    /**
     * Always submits the list, then shows the content if there is at least one slot. In free mode
     * the suggested section appears only for more than one slot, so one slot hides it. In semi
     * mode a single slot is enough to show it.
     */
    private fun updateCommonTimeSlots(items: List<TimeSlotItem>?) {
        _commonTimeSlotsAdapter.submitList(items)

        if (items.isNullOrEmpty().not()) {
            showContent()
        }

        if (componentInfo.type == PelraVanViewState.LoadingState) {
            if (items!!.size > 1) {
                requireView().findViewById<TextView>(R.id.bm_meeting_suggested_title_text_view).apply {
                    show()
                }
                requireView().findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view).apply {
                    show()
                }
            } else {
                requireView().findViewById<TextView>(R.id.bm_meeting_suggested_title_text_view).apply {
                    hide()
                }
                requireView().findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view).apply {
                    hide()
                }
            }
        } else {
            if (items.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.bm_meeting_suggested_title_text_view).apply {
                    hide()
                }
                requireView().findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view).apply {
                    hide()
                }
            } else {
                requireView().findViewById<TextView>(R.id.bm_meeting_suggested_title_text_view).apply {
                    show()
                }
                requireView().findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view).apply {
                    show()
                }
            }
        }
    }

    /**
     * Reacts to connection status rather than enabling anything. Only while the active mode has no
     * data yet (no common slots in semi mode, no places in free mode), true reloads and false
     * shows the placeholder. A null status, or data already present, leaves the screen alone.
     */
    private fun updateSendButton(enabled: Boolean?) {
        if (componentInfo.type == PelraVanViewState.EmptyState) {
            val times = semiMeetingViewModel.commonTimeSlots.value
            if (times.isNullOrEmpty()) {
                when (enabled) {
                    true -> semiMeetingViewModel.loadDaysWithTimeslots(navArgs.person.id)
                    false -> showPlaceholder()
                    else -> Unit
                }
            }
        }

        if (componentInfo.type == PelraVanViewState.LoadingState) {
            val times = freeMeetingViewModel.places.value
            if (times.isNullOrEmpty()) {
                when (enabled) {
                    true -> freeMeetingViewModel.refresh()
                    false -> showPlaceholder()
                    else -> Unit
                }
            }
        }
    }

    /**
     * When visible, attaches a FocusOnLayoutListener to the custom place field's layout observer
     * and shows the field. When hidden, also clears the text, so onSendButtonClick reads a blank
     * field and sends null for the custom place.
     */
    private fun updateMessageField(loadMessageField: Boolean) {
        val metting_description = requireView().findViewById<MaterialEditText>(R.id.bm_meeting_free_custom_place_edit_text)
        if (loadMessageField) {
            metting_description.viewTreeObserver.addOnGlobalLayoutListener(
                FocusOnLayoutListener(metting_description)
            )
            metting_description.show()
        } else {
            metting_description.hide()
            metting_description.setText("")
        }
    }

    /**
     * Called by DaysLayout when a day is chosen. In semi mode the place spinner is hidden because
     * its places belong to the previously selected slot; updateTimeSlot shows it again.
     */
    private fun updatePlace(item: EventDayDomainModel) {
        if (componentInfo.type == PelraVanViewState.EmptyState) {
            requireView().findViewById<MeetingSpinner>(R.id.bm_meeting_place_spinner).apply {
                hide()
            }
            semiMeetingViewModel.selectDay(item)
        } else if (componentInfo.type == PelraVanViewState.LoadingState) {
            freeMeetingViewModel.selectDay(item)
        }
    }

    /**
     * A null list is drawn as empty. With no days, the placeholder text is chosen by mode and the
     * placeholder replaces the content; otherwise the content is shown.
     */
    private fun updateDays(items: List<DayItem>?) {
        requireView().findViewById<DaysLayout>(R.id.bm_meeting_days_layout).setDays(items ?: listOf())
        if (items.isNullOrEmpty()) {
            val type = componentInfo.type
            if (type is PelraVanViewState.EmptyState) {
                requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_meeting_placeholder).apply {
                    setText(getString(R.string.business_matching_semi_empty_suggestions_placeholder))
                }
            } else if (type is PelraVanViewState.LoadingState) {
                requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_meeting_placeholder).apply {
                    setText(getString(R.string.business_matching_free_empty_dates_placeholder))
                }
            }
            showPlaceholder()
        } else {
            showContent()
        }
    }

    /**
     * The place title and grid appear only for a non-empty list; null and empty both hide them.
     */
    private fun updateFreePlaces(items: List<PlaceSlotItem>?) {
        _freeRidePlacesAdapter.submitList(items)

        if (items != null && items.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.bm_meeting_place_title_text_view).apply {
                show()
            }
            requireView().findViewById<RecyclerView>(R.id.bm_meeting_places_recycler_view).apply {
                show()
            }
        } else {
            requireView().findViewById<TextView>(R.id.bm_meeting_place_title_text_view).apply {
                hide()
            }
            requireView().findViewById<RecyclerView>(R.id.bm_meeting_places_recycler_view).apply {
                hide()
            }
        }
    }

    /**
     * Shows the content on every emission. A non-blank description is formatted into the free info
     * string and shown; a null or blank one hides the line and clears its text.
     */
    private fun updateTimeDescription(timeDescription: String?) {
        showContent()

        if (timeDescription.isNullOrBlank().not()) {
            requireView().findViewById<TextView>(R.id.bm_meeting_time_extra_description_text_view).apply {
                text = String.format(getString(R.string.business_matching_free_info), timeDescription)
            }
            requireView().findViewById<TextView>(R.id.bm_meeting_time_extra_description_text_view).apply {
                show()
            }
        } else {
            requireView().findViewById<TextView>(R.id.bm_meeting_time_extra_description_text_view).apply {
                hide()
                text = ""
            }
        }
    }

    /**
     * ShowSelectPlaceError and ShowPlaceRequiredError both end in the same red snackbar.
     */
    private fun handleViewState(state: PelraVanMeetingUiUpdate) {
        when (state) {
            is PelraVanMeetingUiUpdate.DismissScreen -> {
                navigateBack()
            }
            is PelraVanMeetingUiUpdate.ShowTimeSlotError -> {
                showTimeSlotError()
            }
            is PelraVanMeetingUiUpdate.ShowSelectPlaceError -> {
                showSelectPlaceError()
            }
            is PelraVanMeetingUiUpdate.UpdateMessageField -> {
                updateMessageField(state.visible)
            }
            is PelraVanMeetingUiUpdate.UpdateTimeButtonText -> {
                setSendButtonText(state.text)
            }
            is PelraVanMeetingUiUpdate.ShowFreeTimeError -> {
                showFreeTimeError()
            }
            is PelraVanMeetingUiUpdate.ShowPlaceRequiredError -> {
                showSelectPlaceError()
            }
        }
    }

    /**
     * Turns the view model's one-shot instructions into the screen updates handleViewState
     * performs: a finished request leaves the screen, a missing time slot, place or free time shows
     * its error, and the time button text and the custom place field follow the view model.
     */
    internal fun updateFragmentState(state: PelraVanMeetingUIModel?) {
        when (state) {
            PelraVanMeetingUIModel.HideTimePickerUpdate -> handleViewState(PelraVanMeetingUiUpdate.DismissScreen)
            PelraVanMeetingUIModel.ShowKeyboardUpdate -> handleViewState(PelraVanMeetingUiUpdate.ShowTimeSlotError)
            PelraVanMeetingUIModel.ShowTimePickerUpdate -> handleViewState(PelraVanMeetingUiUpdate.ShowSelectPlaceError)
            PelraVanMeetingUIModel.HideKeyboardUpdate -> handleViewState(PelraVanMeetingUiUpdate.ShowFreeTimeError)
            PelraVanMeetingUIModel.ClearPlaceEditTextUpdate -> handleViewState(PelraVanMeetingUiUpdate.ShowPlaceRequiredError)
            is PelraVanMeetingUIModel.TimePickerButtonTextUpdate -> handleViewState(PelraVanMeetingUiUpdate.UpdateTimeButtonText(state.text))
            is PelraVanMeetingUIModel.CustomPlaceEditTextVisibilityUpdate -> handleViewState(PelraVanMeetingUiUpdate.UpdateMessageField(state.isVisible))
            null -> Unit
        }
    }

    // Entry points named by the bound references of this screen (FreeDayChangedFunction,
    // TimeSlotClickFunction1 and the others beside it); each forwards to the handler above.
    internal fun onDayChanged(day: EventDayDomainModel) = updatePlace(day)

    internal fun onDaysUpdate(items: List<DayItem>?) = updateDays(items)

    internal fun onCommonTimeSlotsUpdate(items: List<TimeSlotItem>?) = updateCommonTimeSlots(items)

    internal fun onOtherTimeSlotsUpdate(items: List<TimeSlotItem>?) = updateOtherTimeSlots(items)

    internal fun onFreeRidePlacesUpdate(items: List<PlaceSlotItem>?) = updateFreePlaces(items)

    internal fun onFreeRideSessionsUpdate(sessionsSummary: String?) = updateTimeDescription(sessionsSummary)

    internal fun onPlaceChanged(placeTag: PelraVanPlaceTagDomainModel?) = selectPlaceTag(placeTag)

    internal fun onTimeDurationUpdate(duration: Long) = onDurationUpdated(duration)

    internal fun onConnectionStatusChanged(connected: Boolean?) = updateSendButton(connected)

    internal fun onTimeSlotClicked(timeSlot: PelraVanTimeSlotDomainModel) = updateTimeSlot(timeSlot)

    /**
     * Passes the failure, which may be null, to showNetworkFailure.
     */
    internal fun updateNetworkState(failure: NetworkFailure?) {
        showNetworkFailure(failure)
    }

    /**
     * The same tag is used for the screen timer and the display log in onAttach.
     */
    private fun viewTag() = ViewTag.PelraVanMeetingViewTag

    /**
     * When coming from the choose-person flow, pops back to pelraVanFragment, keeping that entry
     * because inclusive is false and dropping the screens in between. Any other origin pops a
     * single entry.
     */
    private fun navigateBack() {
        val navigationOrigin = navArgs.navigationOrigin
        if (navigationOrigin == PelraVanMeetingNavigationOrigin.PelraVanChoosePerson) {
            findNavController().popBackStack(R.id.pelraVanFragment, false)
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * An empty or null list hides the button, the title and the list. Otherwise the button is
     * offered unless the list is already expanded, and a booked slot forces the list open. For
     * example, one BookedTimeSlot among five items hides the button and shows the title and the
     * list.
     */
    private fun updateOtherTimeSlots(items: List<TimeSlotItem>?) {
        _otherTimeSlotsAdapter.submitList(items)

        if (items.isNullOrEmpty()) {
            requireView().findViewById<MaterialButton>(R.id.bm_meeting_other_time_slots_button).apply {
                hide()
            }
            requireView().findViewById<TextView>(R.id.bm_meeting_other_title_text_view).apply {
                hide()
            }
            requireView().findViewById<RecyclerView>(R.id.bm_meeting_other_time_slots_recycler_view).apply {
                hide()
            }
        } else {

            if (requireView().findViewById<RecyclerView>(R.id.bm_meeting_other_time_slots_recycler_view).visibility != View.VISIBLE) {
                requireView().findViewById<MaterialButton>(R.id.bm_meeting_other_time_slots_button).apply {
                    show()
                }
            }

            if (items.any { it is TimeSlotItem.BookedTimeSlot }) {
                requireView().findViewById<MaterialButton>(R.id.bm_meeting_other_time_slots_button).apply {
                    hide()
                }
                requireView().findViewById<RecyclerView>(R.id.bm_meeting_other_time_slots_recycler_view).apply {
                    show()
                }
                requireView().findViewById<TextView>(R.id.bm_meeting_other_title_text_view).apply {
                    show()
                }
            }
        }
    }

    /**
     * Routes a spinner or grid pick, which may be null, to the active view model; other types
     * ignore it.
     */
    private fun selectPlaceTag(placeTag: PelraVanPlaceTagDomainModel?) {
        if (componentInfo.type == PelraVanViewState.EmptyState) {
            semiMeetingViewModel.selectPlaceTag(placeTag)
        } else if (componentInfo.type == PelraVanViewState.LoadingState) {
            freeMeetingViewModel.selectPlaceTag(placeTag)
        }
    }

    private fun showSelectPlaceError() {
        val message = getString(R.string.business_matching_select_place)
        showSnackbar(message, R.color.snackbar_red_background_color)
    }

    /**
     * The duration must be stored before updateTimeRange so the recomputed range uses the new
     * value.
     */
    private fun onDurationUpdated(duration: Long) {
        freeMeetingViewModel.setDuration(duration)
        freeMeetingViewModel.updateTimeRange()
    }

    /**
     * In semi mode, selects the slot, replaces the spinner's places with this slot's places and
     * shows the spinner. In free mode, the time button shows the slot start in the event zone and
     * the bar takes the slot length; for example, 10:00 to 10:45 gives 2,700,000 ms.
     */
    private fun updateTimeSlot(item: PelraVanTimeSlotDomainModel) {
        if (componentInfo.type == PelraVanViewState.EmptyState) {
            semiMeetingViewModel.selectTimeSlot(item)

            val spinner = requireView().findViewById<MeetingSpinner>(R.id.bm_meeting_place_spinner)
            _placesAdapter.clear()
            spinner.setPlaces(item.places)
            spinner.show()
        } else {
            freeMeetingViewModel.selectTimeSlot(item)

            val is24HourFormat = DateFormat.is24HourFormat(context)
            requireView().findViewById<MaterialButton>(R.id.bm_meeting_free_time_picker_button).apply {
                text = DateFormatter.formatTimeInZone(
                    item.startTimestamp, is24HourFormat, mainViewModel.eventTimezone!!)
            }

            requireView().findViewById<TimeDurationRangeBar>(R.id.bm_meeting_free_time_duration_range_bar).apply {
                setTimeDurationInMilliseconds(item.endTimestamp - item.startTimestamp)
            }
        }
    }


    private fun showTimeSlotError() {
        val message = getString(R.string.business_matching_meeting_validation_time_slot_error)
        showSnackbar(message, R.color.snackbar_red_background_color)
    }

    private fun showFreeTimeError() {
        val message = getString(R.string.business_matching_free_time_error)
        showSnackbar(message, R.color.snackbar_red_background_color)
    }

    /**
     * Opens only when both the event time zone and the selected day are known; otherwise it does
     * nothing.
     */
    private fun openTimePicker() {
        val eventTimezone = mainViewModel.eventTimezone
        val selectedDay = freeMeetingViewModel.selectedDay.value

        if (eventTimezone != null && selectedDay != null) {
            val textColor = ContextCompat.getColor(context!!, R.color.button_text_red)
            val fragmentManager = fragmentManager
            // When DateFormatter.isOnDay accepts the selected day, the dialog starts at the
            // current event-zone hour with the minute rounded up. Otherwise it starts at 00:00.
            if (DateFormatter.isOnDay(selectedDay, eventTimezone, false)) {
                val datetime = DateTime().withZone(DateTimeZone.forID(eventTimezone))
                var minutes = datetime.minuteOfHour
                // Round up to the next 5-minute step
                minutes = minutes / 5 * 5 + 5
                val datePicker = TimePickerDialog.newInstance(
                    this, datetime.hourOfDay, minutes, DateFormat.is24HourFormat(context)
                )
                datePicker.apply {
                    setAccentColor(_eventColors.primaryColor)
                    setOkColor(_eventColors.primaryColor)
                    setCancelColor(textColor)
                    // Uses hour steps of 1 and minute steps of 5, matching the rounding above.
                    setTimeInterval(1, 5)
                    setInitialSelection(datetime.hourOfDay, minutes, 0)
                    show(fragmentManager!!, "time_picker")
                }
            } else {
                val datePicker = TimePickerDialog.newInstance(
                    this, 0, 0, DateFormat.is24HourFormat(context)
                )
                datePicker.apply {
                    setAccentColor(_eventColors.primaryColor)
                    setOkColor(_eventColors.primaryColor)
                    setCancelColor(textColor)
                    setTimeInterval(1, 5)
                    show(fragmentManager!!, "time_picker")
                }
            }
        }
    }

    /**
     * Fills _eventColors from the activity view model, and must run before anything that reads it.
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    private fun setupColors() {
        _eventColors = mainViewModel.eventColors!!
        val primaryColor = Color.parseColor(_eventColors.primaryColor)
        val textColor = Color.parseColor(_eventColors.textColor)

        requireView().findViewById<MaterialEditText>(R.id.bm_meeting_message_edit_text).apply {
            setPrimaryColor(primaryColor)
        }

        requireView().findViewById<MaterialEditText>(R.id.bm_meeting_free_custom_place_edit_text).apply {
            setPrimaryColor(primaryColor)
        }

        requireView().findViewById<MaterialButton>(R.id.bm_meeting_send_button).apply {
            backgroundTintList = ColorStateList.valueOf(primaryColor)
            setTextColor(textColor)
        }

        requireView().findViewById<MaterialButton>(R.id.bm_meeting_free_time_picker_button).apply {
            strokeColor = ColorStateList.valueOf(primaryColor)
            setTextColor(primaryColor)
        }
    }

    /**
     * Builds today's date in the event zone with the picked hour and minute, only to format the
     * button text. The view model receives just the hour and minute, then recomputes the range.
     */
    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        val eventTimezone = mainViewModel.eventTimezone!!
        val time = DateTime().withZone(DateTimeZone.forID(eventTimezone)).withHourOfDay(hourOfDay).withMinuteOfHour(minute)
        freeMeetingViewModel.setStartTime(hourOfDay, minute)
        val is24HourFormat = DateFormat.is24HourFormat(context)
        requireView().findViewById<MaterialButton>(R.id.bm_meeting_free_time_picker_button).apply {
            text = DateFormatter.formatTimeInZone(time.millis, is24HourFormat, eventTimezone)
        }
        freeMeetingViewModel.updateTimeRange()
    }

    /**
     * Removes the listener added in onResume before hiding the keyboard.
     */
    override fun onPause() {
        (activity as MainActivity).removeKeyboardVisibilityListener(_onGlobalLayoutListener)
        hideKeyboard()
        super.onPause()
    }

    /**
     * Re-checks the connection status on each resume, pins the collapsing toolbar with scroll
     * flags of 0, then starts listening for the keyboard.
     */
    override fun onResume() {
        super.onResume()
        updateSendButton(mainViewModel.connectionStatus.value)

        requireView().findViewById<CollapsingToolbarLayout>(R.id.bm_meeting_collapsing_toolbar_layout).run {
            val params = layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = 0
        }
        _onGlobalLayoutListener = (activity as MainActivity).addKeyboardVisibilityListener(object : KeyboardVisibilityListener {
            override fun onKeyboardVisibilityChanged(visibility: Boolean) {
                // With the keyboard open, the toolbar becomes scrollable with enter-always and the
                // app bar collapses with animation. Closing the keyboard pins the toolbar and
                // expands the bar again.
                if (visibility) {
                    requireView().findViewById<FrameLayout>(R.id.bm_meeting_collapsing_toolbar_layout).run {
                        val params = layoutParams as AppBarLayout.LayoutParams
                        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                        layoutParams = params
                    }
                    requireView().findViewById<AppBarLayout>(R.id.bm_meeting_app_bar_layout).run {
                        setExpanded(false, true)
                    }
                } else {
                    requireView().findViewById<FrameLayout>(R.id.bm_meeting_collapsing_toolbar_layout).run {
                        val params = layoutParams as AppBarLayout.LayoutParams
                        params.scrollFlags = 0
                        layoutParams = params
                    }
                    requireView().findViewById<AppBarLayout>(R.id.bm_meeting_app_bar_layout).run {
                        setExpanded(true, true)
                    }
                }
            }
        })
    }

    /**
     * Runs once the view exists, which requireView in initialize needs. Touches on the root layout
     * hide the keyboard.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val isSemiSessionType = componentInfo.type == PelraVanViewState.EmptyState
        NetworkLoadingObserver(
            this, ActivityProgressOverlay(this), if (isSemiSessionType) {
                semiMeetingViewModel.loadingState
            } else {
                freeMeetingViewModel.loadingState
            }
        )
        hideKeyboardOnTouch(requireView().findViewById<View>(R.id.bm_meeting_root_layout))
        initialize()
    }

    /**
     * attachToRoot is false because the fragment manager attaches the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_business_matching_meeting, container, false)
    }

    /**
     * Injection happens before super.onAttach, as dagger-android expects for fragments. Create has
     * no meeting id, so the item name is null; Accept and Reschedule use the meeting id as text.
     */
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)

        val meetingType = navArgs.type
        val meetingId = when (meetingType) {
            is PelraVanMeetingFragmentType.Create -> null
            is PelraVanMeetingFragmentType.Accept -> meetingType.meeting.id
            is PelraVanMeetingFragmentType.Reschedule -> meetingType.meeting.id
        }?.toString()

        // Tracks screen time tagged with the component id and the meeting id, and the next call
        // logs the same pair as a screen display.
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag())
            .setItemId(navArgs.component.id)
            .setItemName(meetingId)
            .build()
            .startTracking(this)

        AppAnalytics.logDisplayScreen(
            viewTag(),
            navArgs.component.id,
            meetingId
        )

        super.onAttach(context)
    }
}
