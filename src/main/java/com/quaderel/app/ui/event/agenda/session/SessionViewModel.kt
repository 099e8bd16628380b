/*
 * Holds the state of one agenda session screen. loadSessionDetails reads the current event id and
 * stores it with the session id, then starts independent RxJava loads of the session, its speakers
 * and a page of attendees. Results land in LiveData, one-off outcomes in the SingleEventLiveData
 * streams, and failures in errorHandler. The loaded session decides the rating state, and the two
 * id fields feed later calls such as reloadReminder and getStoredReminderId, so loadSessionDetails
 * is expected to run first. Every subscription goes into one CompositeDisposable that onCleared
 * clears.
 */
package com.quaderel.app.ui.event.agenda.session

import agenda4.AgendaSessionDomainModel
import agenda4.GetSessionDomainBody
import agenda4.SessionDetailUseCase
import agenda4.SpeakersUseCase
import app.agenda.repository.DiscussionRepository
import analytics.AppAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import agenda.attachments.AgendaSessionAttachmentsSource
import app.attendee.domain.LoadAttendeesFromAgendaSessionDomainBody as LoadAttendeesFromAgendaSessionBody
import app.attendee.domain.ObserveAttendeesFromAgendaSessionDomainBody as ObserveAttendeesFromAgendaSessionBody
import attendee.AttendeeAgendaUseCase
import attendee.AttendeeByIdUseCase
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.ui.event.agenda.session.rating.RatingState
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.speakers.SpeakerDomainModel
import app.datetime.DateFormatter
import app.binding.FetchCurrentEventWithComponents
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import network.observer.NetworkLiveData
import app.optional.Optional
import org.joda.time.DateTime
import user.usecase.PersonListItem as ReminderDomainBody
import app.validation.core.ValueChecker
import renvenia.LoadAgendaBrileTiaDomainBody
import renvenia.LoadMyAgendaBrileTiaDomainBody
import app.agenda.rating.AgendaSessionAverageRatingDomainModel
import briletia.ChangeRatingUseCase
import briletia.GetRatingByIdUseCase
import briletia.SendRatingUseCase
import app.agenda.SaveReminderUseCase
import request.MyScheduleItem as ReminderRequest
import agenda2.HandleAgendaSessionSelectionDomainBody
import agenda2.HandleAgendaSessionSelectionUseCase
import repository.EventSettings
import app.users.PagedUsersDomainModel as PagedUsers

class SessionViewModel(
    private val _storageRepository: EventSettings,
    private val _getSessionUseCase: SessionDetailUseCase,
    private val _getSpeakersFromSessionUseCase: SpeakersUseCase,
    private val _loadAgendaBrileTiaUseCase: SendRatingUseCase,
    private val _observeAgendaBrileTiaFromDBUseCase: GetRatingByIdUseCase,
    private val _loadMyAgendaBrileTiaUseCase: ChangeRatingUseCase,
    private val _loadAttendeesFromAgendaSessionUseCase: AttendeeByIdUseCase,
    private val _observeAttendeesFromAgendaSessionUseCase: AttendeeAgendaUseCase,
    private val _setReminderForAgendaSessionUseCase: SaveReminderUseCase,
    private val _getCurrentEventUseCase: FetchCurrentEventWithComponents,
    private val _observeAttachmentsFromAgendaSessionUseCase: AgendaSessionAttachmentsSource,
    private val _handleAgendaSessionSelectionUseCase: HandleAgendaSessionSelectionUseCase,
    private val _agendaSharedPreferencesRepository: ValueChecker,
    private val _agendaLiveDataProvider: DiscussionRepository
) : ViewModel() {

    /**
     * Formats with the timezone kept in event settings; the !! throws NullPointerException when
     * none is stored, and formatDateTime shares that rule.
     */
    fun formatTimeRange(
        startTimestamp: Long,
        endTimestamp: Long,
        fromDD: Boolean
    ): String = DateFormatter.formatEventRange(startTimestamp, endTimestamp, fromDD, _storageRepository.getTimezone()!!)
    fun formatDateTime(dateTimestamp: Long, fromDD: Boolean): String =
    DateFormatter.formatDayMonthTime(dateTimestamp, fromDD, _storageRepository.getTimezone()!!)

    /**
     * Session, speaker and rating failures are posted with WITHOUT_OFFLINE, while selection and
     * reminder-saving failures use the default mode.
     */
    val errorHandler = NetworkLiveData()
    /**
     * Holds RatingNotAvailableYet before the session starts, and otherwise RatingLoaded for each
     * average rating read.
     */
    val ratingLiveData = MutableLiveData<RatingState>()

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Both ids stay 0 until loadSessionDetails sets them.
     */
    private var eventId: Int = 0
    private var agendaSessionId: Int = 0

    private val speakersLiveData = MutableLiveData<List<SpeakerDomainModel>>()

    private val sessionLiveData = MutableLiveData<AgendaSessionDomainModel>()
    val personsLiveData = MutableLiveData<List<IPerson>>()
    val attachmentsLiveData = MutableLiveData<List<AgendaSessionAttachmentDomainModel>>()

    /**
     * Carries selection-limit, illegal-state and reminder set or removed outcomes, each delivered
     * as a single event.
     */
    val ticketEvents = SingleEventLiveData<SessionUiEvent>()

    /**
     * Receives UsersLoaded after every attendee page load, with null items when the load failed.
     */
    val reminderEvents = SingleEventLiveData<SessionUiEvent>()

    private val sessionIdLiveData = MutableLiveData<Int>()
    /**
     * switchMap drops the previous session's source and follows the anonymous flag LiveData that
     * the repository returns for the newest id.
     */
    val agendaLiveData: LiveData<Boolean> = Transformations.switchMap(sessionIdLiveData) {
        observeAgendaLiveData(it)
    }

    /**
     * Pushing only changed ids keeps switchMap from replacing its source with a fresh one for the
     * same session; for example, setting 7 twice leaves the first observation running.
     */
    fun setAgendaSessionId(sessionId: Int) {
        if (sessionIdLiveData.value == null || sessionIdLiveData.value != sessionId) {
            sessionIdLiveData.value = sessionId
        }
    }

    fun loadSessionDetails(agendaComponentId: Int, sessionId: Int) {
        // Read first because every load below builds its request body from eventId; the !! throws
        // when no current event is stored.
        eventId = _storageRepository.getCurrentEventId()!!
        agendaSessionId = sessionId
        // The three loads run concurrently, and their results may arrive in any order.
        loadSession(agendaComponentId, sessionId)
        loadSpeakers(sessionId)
        loadReminder(sessionId)
    }

    private fun loadSession(agendaComponentId: Int, sessionId: Int) {
        compositeDisposable.add(
            _getSessionUseCase.execute(GetSessionDomainBody(eventId, agendaComponentId, sessionId)).subscribe(
                { onSessionLoaded(it) },
                { onSessionError(it) }
            )
        )
    }

    /**
     * Returns the mutable instance itself, so callers can also write to it.
     */
    fun getSessionLiveData(): MutableLiveData<AgendaSessionDomainModel> = sessionLiveData

    private fun onSessionLoaded(session: AgendaSessionDomainModel) {
        // Published before the rating check, so observers see the session even when the rating
        // loads fail.
        sessionLiveData.value = session
        checkSessionStatus(session)
    }

    private fun checkSessionStatus(
        session: AgendaSessionDomainModel
    ) {
        when {
            // A start time after now, for example one hour ahead, gives RatingNotAvailableYet
            // carrying that start; a start equal to or before now loads the average rating and the
            // rating calls, keyed by the session's own ids rather than the arguments of
            // loadSessionDetails.
            session.dateStartTimestamp > DateTime.now().millis -> {
                ratingLiveData.value =
                    RatingState.RatingNotAvailableYet(session.dateStartTimestamp)
            }
            else -> {
                loadRating(session.id)
                loadRatings(session.agendaComponentId, session.id)
            }
        }
    }

    private fun onSessionError(error: Throwable) {
        errorHandler.postError(error, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    /**
     * Keyed by agendaSessionId, so before loadSessionDetails runs it looks up id 0.
     */
    fun getStoredReminderId() = _agendaSharedPreferencesRepository.getLongValue(agendaSessionId)

    private fun loadSpeakers(sessionId: Int) {
        compositeDisposable.add(
            _getSpeakersFromSessionUseCase.execute(
                sessionId
            ).subscribe(
                { onSpeakersLoaded(it) },
                { onSpeakersError(it) }
            )
        )
    }

    private fun onSpeakersLoaded(speakers: List<SpeakerDomainModel>) {
        speakersLiveData.value = speakers
    }

    fun getSpeakersLiveData(): MutableLiveData<List<SpeakerDomainModel>> = speakersLiveData

    private fun onSpeakersError(error: Throwable) {
        errorHandler.postError(error, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    /**
     * The eventId parameter shadows the field, so the request uses the caller's value, not the one
     * read in loadSessionDetails.
     */
    fun toggleSessionSelection(
        eventId: Int,
        session: AgendaSessionDomainModel,
        select: Boolean
    ) {
        compositeDisposable.add(
            _handleAgendaSessionSelectionUseCase.createObservable(
                HandleAgendaSessionSelectionDomainBody(eventId, session.agendaComponentId, session, select)
            ).subscribe({ sessionSelected ->
                onSelectionToggled(select, sessionSelected, session)
            }, ::handleTicketError)
        )
    }

    private fun handleTicketError(throwable: Throwable) {
        // For a request error, every rest error is examined: the places-limit code emits
        // SessionLimitReached, the already-has-ticket code is ignored, and each other code posts
        // the whole throwable, so two unknown codes post it twice. An IllegalStateException
        // becomes the IllegalState event, and anything else goes to errorHandler.
        when (throwable) {
            is RestApiException.RequestException -> {
                throwable.restErrors.forEach {
                    when (it.code) {
                        "buy_ticket.session_limit_places_exceeded" -> {
                            ticketEvents.value = SessionUiEvent.SessionLimitReached
                        }
                        "buy_ticket.you_have_ticket_for_this_session" -> Unit
                        else -> errorHandler.postError(throwable)
                    }
                }
            }
            is IllegalStateException -> ticketEvents.value = SessionUiEvent.IllegalState
            else -> errorHandler.postError(throwable)
        }
    }

    private fun onSelectionToggled(
        select: Boolean,
        sessionSelected: Boolean,
        session: AgendaSessionDomainModel
    ) {
        // Analytics follow the requested select value: attend when selecting, leave when
        // deselecting.
        if (select) {
            AppAnalytics.logAttendAgendaSession(session.agendaComponentId, session.id)
        } else {
            AppAnalytics.logLeaveAgendaSession(session.agendaComponentId, session.id)
        }
        // Reloads the attendee page so reminderEvents reflects the changed selection.
        reloadReminder()
    }

    /**
     * Only fed from setAgendaSessionId, which takes a non-null Int, so the !! holds.
     */
    private fun observeAgendaLiveData(sessionId: Int?): LiveData<Boolean> =
        _agendaLiveDataProvider.observeAnonymousFlag(sessionId!!)

    fun loadRating(
        sessionId: Int
    ) {
        // Each emission of the stored average rating replaces the state with RatingLoaded.
        compositeDisposable.add(
            _observeAgendaBrileTiaFromDBUseCase.buildUseCaseObservable(sessionId)
                .subscribe { onRatingLoaded(it) }
        )
    }

    /**
     * The agendaSessionId parameter shadows the field; both single requests use the eventId read
     * in loadSessionDetails and report failures through onRatingError.
     */
    private fun loadRatings(
        agendaComponentId: Int,
        agendaSessionId: Int
    ) {
        compositeDisposable.add(
            _loadAgendaBrileTiaUseCase.buildUseCaseSingle(
                LoadAgendaBrileTiaDomainBody(eventId, agendaComponentId, agendaSessionId)
            ).subscribe(
                { onRatingObserved(it) },
                { onRatingError(it) }
            )
        )
        compositeDisposable.add(
            _loadMyAgendaBrileTiaUseCase.buildUseCaseSingle(
                LoadMyAgendaBrileTiaDomainBody(eventId, agendaComponentId, agendaSessionId)
            ).subscribe(
                { onMyRatingObserved(it) },
                { onRatingError(it) }
            )
        )
    }

    private fun onRatingError(error: Throwable) {
        errorHandler.postError(error, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    private fun onRatingLoaded(rating: AgendaSessionAverageRatingDomainModel) {
        ratingLiveData.value = RatingState.RatingLoaded(rating)
    }

    private fun onRatingObserved(rating: Boolean) {
    }

    private fun onMyRatingObserved(rating: Boolean) {
    }

    /**
     * Not started by loadSessionDetails; callers start it separately, and each emitted list
     * replaces attachmentsLiveData.
     */
    fun loadAttachments(
        sessionId: Int
    ) {
        compositeDisposable.add(
            _observeAttachmentsFromAgendaSessionUseCase.getSessionAttachments(sessionId)
                .subscribe { onAttachmentsLoaded(it) }
        )
    }

    private fun onAttachmentsLoaded(attachments: List<AgendaSessionAttachmentDomainModel>) {
        attachmentsLiveData.value = attachments
    }

    /**
     * Sends UsersLoaded with all items of the returned page to reminderEvents; a failure sends
     * UsersLoaded(null), so observers get an event either way.
     */
    private fun loadReminder(sessionId: Int) {
        compositeDisposable.add(
            _loadAttendeesFromAgendaSessionUseCase.buildUseCaseSingle(
                LoadAttendeesFromAgendaSessionBody(
                    eventId,
                    sessionId,
                    5,
                    null
                )
            ).subscribe(
                { onReminderLoaded(it) },
                { onReminderError(it) }
            )
        )
    }

    /**
     * Each emission maps the attendee list items to their persons and replaces personsLiveData.
     */
    fun observeAttendees(eventId: Int, sessionId: Int) {
        compositeDisposable.add(
            _observeAttendeesFromAgendaSessionUseCase.buildUseCaseObservable(
                ObserveAttendeesFromAgendaSessionBody(eventId, sessionId, null)
            ).subscribe { onAttendeesLoaded(it) }
        )
    }

    private fun onAttendeesLoaded(attendees: List<ReminderDomainBody>) {
        personsLiveData.value = attendees.map { it.person }
    }

    private fun onReminderLoaded(pagedUsers: PagedUsers) {
        reminderEvents.value =
            SessionUiEvent.UsersLoaded(pagedUsers.allItems)
    }

    private fun onReminderError(error: Throwable) {
        reminderEvents.value = SessionUiEvent.UsersLoaded(null)
    }

    private fun reloadReminder() {
        loadReminder(agendaSessionId)
    }

    /**
     * Fetches the current event, then saves a request built from it, the loaded session and the
     * timestamp; a null timestamp reports ReminderRemoved, and a non-null one reports ReminderSet.
     */
    fun setReminder(timestamp: Long?) {
        compositeDisposable.add(
            _getCurrentEventUseCase.execute()
                .flatMap { optionalEvent ->
                    _setReminderForAgendaSessionUseCase.saveReminder(createReminderRequest(timestamp, optionalEvent))
                }
                .subscribe(
                    { onReminderSet(timestamp, it) },
                    { onReminderUpdateError(it) }
                )
        )
    }

    private fun createReminderRequest(timestamp: Long?, event: Optional<*>): ReminderRequest {
        // Both the !! and the cast throw inside flatMap when the event is absent or the session is
        // not loaded, and RxJava routes that to onReminderUpdateError.
        val currentEvent = event.value!! as EventDomainModel
        val currentSession = sessionLiveData.value!!
        return ReminderRequest(currentEvent, currentSession, timestamp)
    }

    private fun onReminderSet(savedTimestamp: Long?, cancel: Boolean) {
        if (savedTimestamp != null) {
            ticketEvents.value = SessionUiEvent.ReminderSet
        } else {
            ticketEvents.value = SessionUiEvent.ReminderRemoved
        }
    }

    private fun onReminderUpdateError(error: Throwable) {
        errorHandler.postError(error)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription so no callback writes LiveData after the ViewModel is gone.
        compositeDisposable.clear()
    }

}
