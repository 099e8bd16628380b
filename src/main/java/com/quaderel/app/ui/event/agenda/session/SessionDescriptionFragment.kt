/*
 * Shows one agenda session: its name, time, place, path tag, description, speakers, attendees,
 * attachments, rating, live-stream link and ticket or reminder controls. onAttach injects
 * dependencies and builds the screen-time timer. onActivityCreated reads the event colors from the
 * activity-scoped MainViewModel and leaves the screen if there are none. It then prepares the
 * lists and asks SessionViewModel to load session details, attachments and attendees. The LiveData
 * observers registered when that view model is first used feed the render methods. Visibility
 * callbacks drive the one-time screen log and the on-screen timer.
 */
package com.quaderel.app.ui.event.agenda.session

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.borjabravo.readmoretextview.ReadMoreTextView
import com.google.android.material.button.MaterialButton
import analytics.AppAnalytics
import network.observer.NetworkState as NetworkUIModel
import androidx.core.content.ContextCompat as ContextColors
import com.quaderel.app.common.adapters.person.PersonAdapter
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.downloadFile
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openUrl
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.directions.ViewIds
import app.ui.VisibilityAwareFragment
import com.quaderel.app.ui.event.agenda.session.reminder.SessionReminderOptionsPopup
import com.quaderel.app.ui.event.agenda.session.rating.RatingState as BrileTiaUIModel
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.SessionAttendeesView
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.rating.ratinglayout.RatingLayout
import app.viewmodel.ViewModelFactory
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import agenda4.AgendaSessionDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import pl.icevents.events.R
import com.quaderel.app.ui.event.agenda.session.SessionUiEvent as SessionDescriptionUIModel

class SessionDescriptionFragment : VisibilityAwareFragment(), SessionReminderOptionsPopup.ReminderCallbacks, AttachmentsAdapter.AttachmentCallbacks {

    /**
     * Holds eventId, agendaComponentId and agendaSessionId, read from the fragment arguments; it
     * is already read in onAttach, so the arguments must be set before the fragment attaches.
     */
    private val args: SessionDescriptionFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Flipped to true on the first visibility gain, so the display-screen event is logged once per
     * fragment instance however often visibility toggles.
     */
    private val screenViewTracked = AtomicBoolean(false)
    private val viewTag = ViewTag.AgendaSessionDescriptionView
    /**
     * Built in onAttach, before any visibility callback can start or stop it.
     */
    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer

    private lateinit var eventColors: EventColorsDomainModel
    private lateinit var attachmentsAdapter: AttachmentsAdapter
    /**
     * Assigned only when a non-null session arrives in loadSessionInfo; code that runs earlier
     * checks isInitialized first.
     */
    private lateinit var session: AgendaSessionDomainModel
    /**
     * Stays null until the session loads, so opening the attendees screen before that passes a
     * null title.
     */
    private var title: String? = null

    /**
     * The observers are registered once, on first access, which happens at the loadSessionDetails
     * call in onActivityCreated. Ticket and reminder events share one handler,
     * updateFragmentState.
     */
    private val sessionViewModel: SessionViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SessionViewModel::class.java)
            .apply {
                observe(this@SessionDescriptionFragment, ticketEvents, ::updateFragmentState)
                observe(this@SessionDescriptionFragment, reminderEvents, ::updateFragmentState)
                observe(this@SessionDescriptionFragment, agendaLiveData, ::onMyScheduleStatusChanged)
                observe(this@SessionDescriptionFragment, personsLiveData, this@SessionDescriptionFragment::loadAttendees)
                observe(this@SessionDescriptionFragment, attachmentsLiveData, ::updateAttachmentList)
                observe(this@SessionDescriptionFragment, getSessionLiveData(), ::loadSessionInfo)
                observe(this@SessionDescriptionFragment, ratingLiveData, ::loadRating)
                observe(this@SessionDescriptionFragment, getSpeakersLiveData(), ::loadSpeakers)
                observe(this@SessionDescriptionFragment, errorHandler, ::updateNetworkState)
            }
    }

    /**
     * Scoped to the activity, so it shares the eventColors already held there. activity!! throws
     * if this is read while the fragment is detached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    private val speakerClickListener: (IPerson) -> Unit = this::openSpeakerProfile
    /**
     * Created with an empty list when the fragment is constructed; loadSpeakers later replaces its
     * items.
     */
    private val personAdapter = PersonAdapter(emptyList(), speakerClickListener)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupEventColors()
        // setupEventColors only returns from itself after navigateUp, so this check stops setup
        // when no colors were found. Without it, setupAttachments would read the uninitialized
        // eventColors and throw.
        if (!::eventColors.isInitialized) return
        setupAttendees()
        // Must run before loadAttachments so that attachmentsAdapter is initialized when
        // updateAttachmentList is first observed.
        setupAttachments()
        setupReminderButton()
        sessionViewModel.loadSessionDetails(args.agendaComponentId, args.agendaSessionId)
        sessionViewModel.loadAttachments(args.agendaSessionId)
        sessionViewModel.observeAttendees(args.eventId, args.agendaSessionId)
        // Applies the schedule status already held at once, instead of waiting for the observer to
        // deliver it.
        sessionViewModel.agendaLiveData.value?.let {
            onMyScheduleStatusChanged(it)
        }
    }

    /**
     * The null assertion throws if agendaLiveData emits null. Being in the schedule shows the
     * reminder and leave controls and hides attend; otherwise availability of the free ticket
     * decides.
     */
    private fun onMyScheduleStatusChanged(isInMySchedule: Boolean?) {
        if (isInMySchedule!!) {
            requireView().findViewById<View>(ViewIds.session_desc_tickets_description_text_view).makeGone()
            requireView().findViewById<View>(ViewIds.session_desc_attend_session_button).makeGone()
            requireView().findViewById<View>(ViewIds.session_desc_reminder_button).makeVisible()
            requireView().findViewById<View>(ViewIds.session_desc_reminder_icon_image_view).makeVisible()
            requireView().findViewById<View>(ViewIds.session_desc_leave_session_button).makeVisible()
        } else {
            requireView().findViewById<View>(ViewIds.session_desc_reminder_button).makeGone()
            requireView().findViewById<View>(ViewIds.session_desc_reminder_icon_image_view).makeGone()
            requireView().findViewById<View>(ViewIds.session_desc_leave_session_button).makeGone()
            // Before the session loads, attend and the ticket text keep their current state.
            // loadSessionInfo calls this method again once session is set.
            if (!::session.isInitialized) return
            // A negative seat count of the free ticket means there is no limit
            session.tickets.find { it.price == 0 }?.let {
                when {
                    it.ticketsLeft > 0 -> {
                        requireView().findViewById<View>(ViewIds.session_desc_attend_session_button).makeVisible()
                        requireView().findViewById<TextView>(ViewIds.session_desc_tickets_description_text_view).apply {
                            makeVisible()
                            text = String.format(getString(R.string.session_ticket_seats_left), it.ticketsLeft)
                        }
                    }
                    it.ticketsLeft < 0 -> {
                        requireView().findViewById<View>(ViewIds.session_desc_attend_session_button).makeVisible()
                        requireView().findViewById<View>(ViewIds.session_desc_tickets_description_text_view).makeGone()
                    }
                    else -> {
                        requireView().findViewById<View>(ViewIds.session_desc_attend_session_button).makeGone()
                        requireView().findViewById<TextView>(ViewIds.session_desc_tickets_description_text_view).apply {
                            makeVisible()
                            text = getString(R.string.session_ticket_no_seats_left)
                        }
                    }
                }
            } ?: run {
                requireView().findViewById<View>(ViewIds.session_desc_attend_session_button).makeVisible()
                requireView().findViewById<View>(ViewIds.session_desc_tickets_description_text_view).makeGone()
            }
        }
    }

    /**
     * Uses eventColors, so it depends on setupEventColors having run successfully.
     */
    private fun setupAttachments() {
        val attachmentsDivider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // getDrawable's null result is asserted, so a missing drawable resource throws here.
        attachmentsDivider.setDrawable(ContextColors.getDrawable(requireContext(), R.drawable.item_space_divider_1dp)!!)
        attachmentsAdapter = AttachmentsAdapter(eventColors, this)
        requireView().findViewById<RecyclerView>(ViewIds.session_desc_attachments_recycler_view).apply {
            addItemDecoration(attachmentsDivider)
            adapter = attachmentsAdapter
        }
    }

    private fun setupEventColors() {
        // When the activity holds no colors, the screen navigates up and setup stops.
        mainViewModel.eventColors?.let { eventColors = it } ?: run {
            findNavController().navigateUp()
            return
        }
        // Color.parseColor throws IllegalArgumentException if the stored color string cannot be
        // parsed.
        val mainColor = Color.parseColor(eventColors.mainColor)
        val mainTextColor = Color.parseColor(eventColors.mainTextColor)
        requireView().findViewById<RatingLayout>(ViewIds.session_desc_rating_layout).setEventColors(eventColors)
        requireView().findViewById<SessionAttendeesView>(ViewIds.session_desc_attendees_view).setEventColors(eventColors)
        requireView().findViewById<MaterialButton>(ViewIds.session_desc_attend_session_button).apply {
            setTextColor(mainTextColor)
            backgroundTintList = ColorStateList.valueOf(mainColor)
        }
        requireView().findViewById<ImageView>(ViewIds.session_desc_live_stream_button).imageTintList = ColorStateList.valueOf(mainColor)
        requireView().findViewById<MaterialButton>(ViewIds.session_desc_reminder_button).apply {
            strokeColor = ColorStateList.valueOf(mainColor)
            rippleColor = ColorStateList.valueOf(mainColor)
        }
    }

    private fun setupReminderButton() {
        requireView().findViewById<MaterialButton>(ViewIds.session_desc_reminder_button).setOnClickListener {
            showReminderOptions()
        }
    }

    /**
     * Despite the name, it sets up the speakers RecyclerView with personAdapter, a vertical list
     * with 1dp spacing.
     */
    private fun setupAttendees() {
        val attendeesDivider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        attendeesDivider.setDrawable(ContextColors.getDrawable(requireContext(), R.drawable.item_space_divider_1dp)!!)
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(ViewIds.session_desc_speakers_recycler_view).apply {
            layoutManager = linearLayoutManager
            addItemDecoration(attendeesDivider)
            adapter = personAdapter
        }
    }

    /**
     * Opens the attendees screen for this session. It is passed as the click action when attendees
     * are bound.
     */
    private fun openSessionDetails() {
        navigate(
            GlobalNavigationDirections.actionGlobalAttendeesFragment(
                args.agendaComponentId,
                args.eventId,
                title,
                null,
                args.agendaSessionId
            )
        )
    }

    /**
     * Null values are ignored. Storing session first lets the reapplied schedule status reach the
     * free-ticket branch that returned early before.
     */
    private fun loadSessionInfo(agendaSession: AgendaSessionDomainModel?) {
        agendaSession?.let {
            session = it
            sessionViewModel.agendaLiveData.value?.let { status -> onMyScheduleStatusChanged(status) }
            title = it.name
            // Called with the argument id each time a session value arrives.
            sessionViewModel.setAgendaSessionId(args.agendaSessionId)
            // Toggles the tab layout of the activity's meeting app bar. That bar lives outside
            // this fragment's view, so it is found through the activity and skipped if absent.
            if (it.isAlreNorEnabled) {
                activity?.findViewById<MeetingAppBar>(ViewIds.meeting_app_bar)?.tabLayout?.makeVisible()
            } else {
                activity?.findViewById<MeetingAppBar>(ViewIds.meeting_app_bar)?.tabLayout?.makeGone()
            }
            it.pathTag.let { sessionTag ->
                ViewCompat.setBackgroundTintList(
                    requireView().findViewById<View>(ViewIds.session_desc_path_view),
                    ColorStateList.valueOf(Color.parseColor(sessionTag.hex))
                )
                requireView().findViewById<TextView>(ViewIds.session_desc_path_text_view).text = sessionTag.value
            }

            requireView().findViewById<TextView>(ViewIds.session_desc_name_text_view).text = it.name
            requireView().findViewById<TextView>(ViewIds.session_desc_time_text_view).text = sessionViewModel.formatTimeRange(
                it.dateStartTimestamp,
                it.dateEndTimestamp,
                DateFormat.is24HourFormat(context)
            )
            // A missing place tag leaves the text empty. toUpperCase() without arguments uses the
            // default locale.
            requireView().findViewById<TextView>(ViewIds.session_desc_place_text_view).text = it.placeTag?.value?.toUpperCase()
            if (it.description.isBlank()) {
                requireView().findViewById<View>(ViewIds.session_desc_description_text_view).makeGone()
            } else {
                requireView().findViewById<View>(ViewIds.session_desc_description_text_view).makeVisible()
                requireView().findViewById<ReadMoreTextView>(ViewIds.session_desc_description_text_view).text = it.description
            }
            if (it.isAgendaRatingOn) {
                requireView().findViewById<View>(ViewIds.session_desc_rating_layout).makeVisible()
            } else {
                requireView().findViewById<View>(ViewIds.session_desc_rating_layout).makeGone()
            }
            // The click lambda names its view parameter _ because it refers to the session as it.
            // The outer null check is what the !! inside the listener relies on.
            if (it.videoCallUrl != null) {
                requireView().findViewById<ImageView>(ViewIds.session_desc_live_stream_button).apply {
                    clipToOutline = true
                    setOnClickListener { _ ->
                        context?.let { ctx -> openUrl(ctx, it.videoCallUrl!!) }
                    }
                }.makeVisible()
            } else {
                requireView().findViewById<View>(ViewIds.session_desc_live_stream_button).makeGone()
            }
            // Attend passes true and leave passes false for the same session. The result comes
            // back through agendaLiveData and onMyScheduleStatusChanged.
            requireView().findViewById<MaterialButton>(ViewIds.session_desc_attend_session_button).setOnClickListener { _ ->
                sessionViewModel.toggleSessionSelection(args.eventId, it, true)
            }
            requireView().findViewById<MaterialButton>(ViewIds.session_desc_leave_session_button).setOnClickListener { _ ->
                sessionViewModel.toggleSessionSelection(args.eventId, it, false)
            }
            requireView().findViewById<RatingLayout>(ViewIds.session_desc_rating_layout).setOnClickListener(::showRatingFragment)
        }
    }

    /**
     * A null list throws on the assertion. An empty list hides the whole attendees section.
     */
    private fun loadAttendees(attendees: List<IPerson>?) {
        if (attendees!!.isNotEmpty()) {
            requireView().findViewById<View>(ViewIds.session_desc_attendees_section).makeVisible()
            requireView().findViewById<SessionAttendeesView>(ViewIds.session_desc_attendees_view).bindAttendees(attendees) { openSessionDetails() }
        } else {
            requireView().findViewById<View>(ViewIds.session_desc_attendees_section).makeGone()
        }
    }

    /**
     * An unexpected rating state throws instead of leaving the layout unchanged.
     */
    private fun loadRating(ratingState: BrileTiaUIModel) {
        when (ratingState) {
            is BrileTiaUIModel.RatingLoaded -> requireView().findViewById<RatingLayout>(ViewIds.session_desc_rating_layout).setRating(ratingState.averageRatingAgenda)
            is BrileTiaUIModel.RatingNotAvailableYet -> {
                // Formats the session start with the device's 12- or 24-hour setting and puts it
                // into the available-from message.
                val hoursLabel = sessionViewModel.formatDateTime(ratingState.sessionStartTimestamp, DateFormat.is24HourFormat(context))
                requireView().findViewById<RatingLayout>(ViewIds.session_desc_rating_layout).setupUnavailableRating(
                    String.format(getString(R.string.session_rating_available_from), hoursLabel)
                )
            }
            else -> throw IllegalStateException("Unknown BrileTiaUIModel!")
        }
    }

    private fun loadSpeakers(speakers: List<SpeakerDomainModel>?) {
        // A null list throws on the assertion. Speakers are mapped with DataModelMapper.toSpeakers
        // and the whole list is redrawn.
        if (speakers!!.isNotEmpty()) {
            requireView().findViewById<View>(ViewIds.session_desc_speakers_section).makeVisible()
            personAdapter.setItemList(DataModelMapper.toSpeakers(speakers))
            personAdapter.notifyDataSetChanged()
        } else {
            requireView().findViewById<View>(ViewIds.session_desc_speakers_section).makeGone()
        }
    }

    private fun showErrorDialog(message: String) {
        // Not cancelable, so only the OK button closes the dialog. That button has no action
        // beyond closing it.
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> }
            .setCancelable(false)

        builder.create().show()
    }

    private fun showRatingFragment() {
        navigate(BrileTiaDirections.actionToRating(args.agendaComponentId, args.eventId, args.agendaSessionId))
    }

    private fun showReminderOptions() {
        // Inflated with reminder_popup_root looked up in this fragment's view as the parent
        // argument.
        val view = layoutInflater.inflate(R.layout.popup_session_reminder_options, requireView().findViewById(ViewIds.reminder_popup_root))
        // Passes the stored reminder id and the event colors; this fragment receives the choice
        // through onReminderSelected.
        val popup = SessionReminderOptionsPopup.Factory.create(activity!!, this, eventColors, sessionViewModel.getStoredReminderId(), view).apply {
            isTouchable = true
            // The popup gets an empty ColorDrawable background and is its own touch interceptor.
            setBackgroundDrawable(ColorDrawable())
            setTouchInterceptor(this)
        }
        popup.showAtLocation(requireView(), Gravity.CENTER, 0, 0)
    }

    /**
     * The nullable value is passed to the view model unchanged.
     */
    override fun onReminderSelected(reminderMillis: Long?) {
        sessionViewModel.setReminder(reminderMillis)
    }

    private fun openSpeakerProfile(person: IPerson) {
        navigate(GlobalNavigationDirections.actionGlobalSpeakerProfileFragment(person.id, args.agendaComponentId, args.eventId))
    }

    /**
     * The adapter gets the list even when it is null or empty; in that case the label and the list
     * are hidden.
     */
    private fun updateAttachmentList(list: List<AgendaSessionAttachmentDomainModel>?) {
        attachmentsAdapter.submitList(list)
        if (list.isNullOrEmpty()) {
            requireView().findViewById<View>(ViewIds.session_desc_attachments_label_text_view).makeGone()
            requireView().findViewById<View>(ViewIds.session_desc_attachments_recycler_view).makeGone()
        } else {
            requireView().findViewById<View>(ViewIds.session_desc_attachments_label_text_view).makeVisible()
            requireView().findViewById<View>(ViewIds.session_desc_attachments_recycler_view).makeVisible()
        }
    }

    /**
     * Ticket and reminder events both arrive here. IllegalState casts the activity to MainActivity
     * to start authorization, so this screen must be hosted by MainActivity.
     */
    private fun updateFragmentState(event: SessionDescriptionUIModel) {
        when (event) {
            is SessionDescriptionUIModel.ReminderSet -> showSnackbar(getString(R.string.session_reminder_schedule_success), R.color.snackbar_green_background_color)
            is SessionDescriptionUIModel.ReminderRemoved -> showSnackbar(getString(R.string.session_reminder_delete_success), R.color.snackbar_green_background_color)
            is SessionDescriptionUIModel.UsersLoaded -> {
                requireView().findViewById<SessionAttendeesView>(ViewIds.session_desc_attendees_view).setAttendeesCount(event.attendeesCount)
            }
            is SessionDescriptionUIModel.SessionLimitReached -> showErrorDialog(getString(R.string.session_ticket_limit_exceeded_error))
            is SessionDescriptionUIModel.IllegalState -> (activity as MainActivity).authorize(ViewTag.AgendaSessionDescriptionView)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, as AndroidSupportInjection requires, so
        // viewModelFactory is set before any view model is created.
        FragmentInjector.inject(this)
        // Identifies the timed item by event id, with the session id as a string name.
        screenOnTimeTimer = ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(args.eventId)
            .setItemName(args.agendaSessionId.toString())
            .build()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_session_description, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Hides the sort button on resume only while visible; onVisibilityGained covers the other
        // case.
        if (isUserVisible()) {
            activity?.findViewById<MeetingAppBar>(ViewIds.meeting_app_bar)?.hideSortButton()
        }
    }

    override fun onVisibilityLost() {
        screenOnTimeTimer.stopTracking()
    }

    override fun onVisibilityGained() {
        // getAndSet returns the old value, so only the first gain logs. The timer restarts on
        // every gain and stops in onVisibilityLost.
        if (!screenViewTracked.getAndSet(true)) {
            AppAnalytics.logDisplayScreen(viewTag, args.eventId, args.agendaSessionId.toString())
        }
        screenOnTimeTimer.startTracking()
        activity?.findViewById<MeetingAppBar>(ViewIds.meeting_app_bar)?.hideSortButton()
    }

    /**
     * Forwards each network state from the view model's errorHandler to the app bar helper.
     */
    private fun updateNetworkState(networkState: NetworkUIModel) {
        setAppBarListener(networkState)
    }

    override fun onAttachmentClick(attachment: AgendaSessionAttachmentDomainModel) {
        AppAnalytics.logShowAgendaSessionLink(args.eventId, args.agendaSessionId, attachment.id)
        // The click is logged even when the fragment has no context and the URL is not opened.
        openUrl(context ?: return, attachment.fileUrl)
    }

    override fun onAttachmentShare(attachment: AgendaSessionAttachmentDomainModel) {
        AppAnalytics.logShowAgendaSessionAttachment(args.eventId, args.agendaSessionId, attachment.id)
        // The download runs only with a context, but the download-started snackbar is shown in
        // every case.
        context?.let { downloadFile(it, attachment.name, attachment.fileUrl) }
        showSnackbar(getString(R.string.download_started), R.color.snackbar_green_background_color)
    }

    companion object {
        /**
         * The bundle must hold the keys read by navArgs; onAttach reads them, so a null bundle
         * fails there.
         */
        fun newInstance(bundle: Bundle?) = SessionDescriptionFragment().apply { arguments = bundle }
    }
}
