/*
 * Drives a meetings screen for one selected component: selectComponent stores an Accepted or
 * Pending fragment type, and each emission of it rebuilds two observed streams, a flat list of
 * meetings for display and a list of days with accepted meetings. The day stream becomes DayItem
 * entries, and building them also picks or clears the selected day, which in turn drives
 * selectedDayMeetings. reloadMeetings, component update events and the meeting actions (accept,
 * reject, delete, join video call) read the component from the current fragment type, so
 * selectComponent has to run before them. Network results and errors go to the two NetworkLiveData
 * handlers, one-shot effects go to events, and subscriptions made by the public methods are kept
 * in one CompositeDisposable that is disposed in onCleared.
 */
package com.quaderel.app.ui.event.pelravan

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.calendar.day.DayItem
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.extension.toLiveData
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.app.ui.pusher.PusherMessageModel as ComponentEvent
import app.datetime.DateFormatter
import request.DomainRequest
import agenda4.EventDayDomainModel
import inbox.GetInboxThreadByRecipientsUseCase
import inbox.InboxItemUIModel
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import pelravan.model.PelraVanDayWithMeetingsDomainModel
import pelravan.model.PelraVanListItem as BusinessMatchingListItem
import app.optional.Optional
import pelravan.model.PelraVanViewState
import app.pelravan.body.AcceptPelraVanMeetingDomainBody as AcceptPelraVanMeetingBody
import app.pelravan.body.DeletePelraVanMeetingDomainBody as DeletePelraVanMeetingBody
import app.pelravan.body.JoinPelraVanVideoCallDomainBody as JoinPelraVanVideoCallBody
import app.pelravan.body.LoadPelraVanMeetingSessionsDomainBody as LoadPelraVanMeetingSessionsBody
import app.pelravan.body.LoadPelraVanMeetingsDomainBody as LoadPelraVanMeetingsBody
import app.pelravan.body.ObservePelraVanMeetingsDomainBody as ObservePelraVanMeetingsBody
import app.pelravan.body.RejectPelraVanMeetingDomainBody as RejectPelraVanMeetingBody
import componentinfo.ComponentInfoMapper as PelraVanComponentInfoMapper
import pelravan.CancelPelraVanReminderUseCase
import pelravan.CheckPelraVanMeetingUseCase
import pelravan.LoadPelraVanMeetingsUseCase
import pelravan.LoadPelraVanSessionsUseCase
import pelravan.SaveAgendaSessionUseCase
import pelravan.SyncPelraVanMeetingsUseCase
import pelravan.UpdatePelraVanMeetingUseCase
import pelravan.UpdatePelraVanStatusUseCase
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import repository.EventSettings as IStorageRepository

class PelraVanViewModel(
    private val _context: Context,
    private val _storageRepository: IStorageRepository,
    private val _loadMeetingSessionsUseCase: CheckPelraVanMeetingUseCase,
    private val _loadMeetingsUseCase: SyncPelraVanMeetingsUseCase,
    private val _observeMeetingsUseCase: LoadPelraVanMeetingsUseCase,
    private val _observeAcceptedPelraVanMeetingsUseCase: LoadPelraVanSessionsUseCase,
    private val _rejectPelraVanMeetingUseCase: UpdatePelraVanStatusUseCase,
    private val _deletePelraVanMeetingUseCase: CancelPelraVanReminderUseCase,
    private val _acceptPelraVanMeetingUseCase: UpdatePelraVanMeetingUseCase,
    private val _joinPelraVanVideoCallUseCase: SaveAgendaSessionUseCase,
    private val _getInboxThreadIfExistsUseCase: GetInboxThreadByRecipientsUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
) : ViewModel() {

    /**
     * Holds the subscriptions from reloadMeetings, openInboxThread and the meeting actions; the
     * streams behind the switchMap LiveData fields are not added here.
     */
    private val disposables = CompositeDisposable()

    /**
     * Passed as the first handler to every NetworkResultObserver here; onLoadError and onUserError
     * also post errors straight to it.
     */
    val primaryEventHandler = NetworkLiveData()
    val secondaryEventHandler = NetworkLiveData()

    /**
     * One-shot effects for the screen, such as opening an inbox thread, launching the accept
     * screen or starting a video call, all sent with postValue.
     */
    val events = SingleEventLiveData<PelraVanEffect>()

    /**
     * Holds the current component plus the accepted or pending choice and stays null until
     * selectComponent. Setting it again, even to the same value, makes both switchMap streams
     * below build and observe new streams.
     */
    private val _fragmentTypeLiveData = MutableLiveData<PelraVanFragmentType>()

    /**
     * Despite the observePendingMeetings name, this asks for accepted meetings only when the
     * fragment type is Accepted.
     */
    val meetingsByType: LiveData<List<BusinessMatchingListItem>> =
        Transformations.switchMap(_fragmentTypeLiveData) { observePendingMeetings(it) }

    /**
     * Always asks for accepted meetings only, whatever the fragment type; it feeds both the day
     * strip and selectedDayMeetings.
     */
    private val _daysWithMeetingsLiveData: LiveData<List<PelraVanDayWithMeetingsDomainModel>> =
        Transformations.switchMap(_fragmentTypeLiveData) { observeAcceptedMeetings(it) }

    val meetingListItems: LiveData<List<DayItem>> = Transformations.map(_daysWithMeetingsLiveData) { daysWithMeetings ->
        buildDayItems(daysWithMeetings)
    }

    /**
     * Starts as Optional(null) so the !! in the currentlySelectedDay getter holds before any day
     * is chosen.
     */
    private val _currentlySelectedDayLiveData = MutableLiveData<Optional<EventDayDomainModel?>>().apply {
        value = Optional(null)
    }

    val selectedDayMeetings: LiveData<List<BusinessMatchingListItem>> =
        Transformations.map(_currentlySelectedDayLiveData) {
            // Looks up the selected day's meetings in the latest list held by
            // _daysWithMeetingsLiveData, not in the mapped value; no selected day or no matching
            // id gives an empty list. A current user id and event timezone are required, since !!
            // throws if either is null.
            val meetings = _daysWithMeetingsLiveData.value
                ?.find { it.day.id == currentlySelectedDay.value?.id }?.meetings
                ?: emptyList()
            UIMapper.getMeetingsWithDateHeaders(
                _context,
                meetings,
                _storageRepository.getCurrentUserId()!!,
                _storageRepository.getCurrentEventTimezone()!!
            )
        }

    val currentUserId: String?
        get() = _storageRepository.getCurrentUserId()

    private val currentlySelectedDay: Optional<EventDayDomainModel?>
        get() = _currentlySelectedDayLiveData.value!!

    // Whether the meeting carries all data needed to accept it without asking the user for more
    private fun isMeetingDataComplete(meeting: PelraVanMeetingDomainModel): Boolean {
        // For a LoadingState type, customPlaceName can stand in for both the session and the
        // place: a meeting with customPlaceName, start and end but no session or place counts as
        // complete. Any other type needs session, start, end and place all set.
        return if (meeting.pelraVanType is PelraVanViewState.LoadingState) {
            (meeting.meetingSessionId != null || meeting.customPlaceName != null) &&
                    meeting.startTimestamp != null &&
                    meeting.endTimestamp != null &&
                    (meeting.place != null || meeting.customPlaceName != null)
        } else {
            meeting.meetingSessionId != null &&
                    meeting.startTimestamp != null &&
                    meeting.endTimestamp != null &&
                    meeting.place != null
        }
    }

    private fun observeAcceptedMeetings(type: PelraVanFragmentType): LiveData<List<PelraVanDayWithMeetingsDomainModel>> {
        // The stream is turned into LiveData that keeps only the latest list when items arrive
        // faster than they are consumed.
        return _observeAcceptedPelraVanMeetingsUseCase.buildObservable(
            ObservePelraVanMeetingsBody(
                eventId = type.component.eventId,
                componentId = type.component.id,
                acceptedMeetingsOnly = true
            )
        ).toLiveData(BackpressureStrategy.LATEST)
    }

    private fun observePendingMeetings(type: PelraVanFragmentType): LiveData<List<BusinessMatchingListItem>> {
        val body = ObservePelraVanMeetingsBody(
            eventId = type.component.eventId,
            componentId = type.component.id,
            acceptedMeetingsOnly = type is PelraVanFragmentType.Accepted
        )
        // Each emitted list is mapped to list items, and the user id and timezone are read again
        // on every emission, so both must be stored by then.
        return _observeMeetingsUseCase.buildObservable(body).map { list ->
            mapMeetingsForDisplay(list)
        }.toLiveData(BackpressureStrategy.LATEST)
    }

    private fun mapMeetingsForDisplay(list: List<PelraVanMeetingDomainModel>): List<BusinessMatchingListItem> {
        return UIMapper.toMeetingListItems(
            _context,
            list,
            _storageRepository.getCurrentUserId()!!,
            _storageRepository.getCurrentEventTimezone()!!
        )
    }

    private fun buildDayItems(daysWithMeetings: List<PelraVanDayWithMeetingsDomainModel>): List<DayItem> {
        // Days with no meetings are dropped. Example: A with 2 meetings, B with 0 and C with 1
        // gives [A, C].
        val days = daysWithMeetings.filter { it.meetings.isNotEmpty() }.map { it.day }

        val existingSelectedDay = days.find { it.id == currentlySelectedDay.value?.id }
        // A selection that is still among these days is kept. If it is gone, for example B above,
        // DateFormatter.findEventDay picks one of the remaining days. If no days remain, the
        // selection is cleared. Either change fires selectedDayMeetings again.
        if (existingSelectedDay == null && days.isNotEmpty()) {
            _currentlySelectedDayLiveData.value = Optional(
                DateFormatter.findEventDay(
                    days,
                    _storageRepository.getCurrentEventTimezone()!!,
                    is24HourFormat = true
                )
            )
        } else if (days.isEmpty()) {
            _currentlySelectedDayLiveData.value = Optional(null)
        }

        // Reads the selection after the update above, so the day strip always marks the day that
        // selectedDayMeetings uses.
        return days.map {
            if (it.id == currentlySelectedDay.value?.id) {
                DayItem.SelectedDay(it)
            } else {
                DayItem.UnselectedDay(it)
            }
        }
    }

    fun selectDay(day: EventDayDomainModel) {
        // This alone updates selectedDayMeetings through its map; the day strip only changes once
        // the fragment type emits again on the next line.
        _currentlySelectedDayLiveData.value = Optional(day)
        //Reemit once the selectedDay has been updated so the day list can redraw the new selected day
        _fragmentTypeLiveData.value = _fragmentTypeLiveData.value
    }

    fun selectComponent(component: ComponentDomainModel, acceptedMeetings: Boolean) {
        // Replacing the value points both streams at the new component and choice.
        _fragmentTypeLiveData.value = if (acceptedMeetings) {
            PelraVanFragmentType.Accepted(component)
        } else {
            PelraVanFragmentType.Pending(component)
        }
    }

    override fun onCleared() {
        // Cancels every subscription added to disposables before the ViewModel is destroyed.
        disposables.dispose()
        super.onCleared()
    }

    fun refreshSelectedDay() {
        // reassigning the value reemits the currently selected day
        // causing the selectedDayMeetings to update
        _currentlySelectedDayLiveData.value = _currentlySelectedDayLiveData.value
    }

    /**
     * Does nothing until a component is selected. It first checks whether the component's data is
     * already loaded, then runs the session check and, after it emits, loads the component's
     * meetings through flatMap.
     */
    fun reloadMeetings(showError: Boolean) {
        _fragmentTypeLiveData.value?.component?.let { component ->
            disposables.add(
                _checkIfComponentDataIsLoadedUseCase.checkDataLoaded(DomainRequest(component)).subscribe({ isLoaded ->
                    val meetingCheckObserver = _loadMeetingSessionsUseCase.buildObservable(
                        LoadPelraVanMeetingSessionsBody(
                            eventId = component.eventId,
                            componentId = component.id
                        )
                    ).flatMap {
                        fetchMeetings(component)
                    }

                    // A silent reload (data already loaded and showError false) reports only
                    // failures, through onLoadError. Otherwise both handlers get the full results,
                    // including the offline case.
                    if (isLoaded && !showError) {
                        disposables.add(meetingCheckObserver.subscribe({
                            onLoadSuccess(it)
                        }, {
                            onLoadError(it)
                        }))
                    } else {
                        disposables.add(meetingCheckObserver.subscribeWith(object :
                            NetworkResultObserver<Boolean>(
                                primaryEventHandler,
                                secondaryEventHandler,
                                NetworkObserverMode.ALL
                            ) {}))
                    }
                }, {
                    onLoadFailure(it)
                })
            )
        }
    }

    /**
     * The pelraVanType comes from the component's info view state, the same mapping that
     * acceptMeeting and rejectMeeting send.
     */
    private fun fetchMeetings(component: ComponentDomainModel) = _loadMeetingsUseCase.buildObservable(
        LoadPelraVanMeetingsBody(
            eventId = component.eventId,
            componentId = component.id,
            pelraVanType = PelraVanComponentInfoMapper.toPelraVanInfo(component).viewState
        )
    )

    // Silent reload: the result is not needed
    private fun onLoadSuccess(b: Boolean?) {}

    /**
     * Errors from a silent reload reach primaryEventHandler only, with the offline case left out.
     */
    private fun onLoadError(e: Throwable) {
        primaryEventHandler.postError(
            e,
            NetworkObserverMode.WITHOUT_OFFLINE
        )
    }

    // Errors of the loaded-data check are ignored
    private fun onLoadFailure(e: Throwable) {}

    fun openInboxThread(user: UserDomainModel) {
        // The thread is looked up with a recipient list holding only this user's id.
        disposables.add(_getInboxThreadIfExistsUseCase.execute(listOf(user.id)).subscribe({ inboxThread ->
            onUserResult(user, inboxThread)
        }, {
            onUserError(it)
        }))
    }

    private fun onUserResult(user: UserDomainModel, inboxThread: Optional<InboxItemUIModel?>) {
        // An empty Optional means no thread exists yet, so the effect carries only the user;
        // otherwise the found thread is sent along.
        val thread = inboxThread.value
        if (thread == null) {
            events.postValue(PelraVanEffect.InboxThreadDoesNotExist(user))
        } else {
            events.postValue(
                PelraVanEffect.InboxThreadAlreadyExists(
                    user,
                    thread
                )
            )
        }
    }

    private fun onUserError(it: Throwable) {
        primaryEventHandler.postError(it)
    }

    fun onComponentEvent(it: ComponentEvent) {
        when (it) {
            is ComponentEvent.ComponentUpdated -> {
                val componentId = it.componentId
                // Only an update for the component now shown triggers a reload, with showError
                // false so it stays silent when the data is already loaded; all other events are
                // ignored.
                if (componentId == _fragmentTypeLiveData.value?.component?.id) {
                    reloadMeetings(false)
                }
            }
            else -> {}
        }
    }

    fun joinVideoCall(meeting: PelraVanMeetingDomainModel) {
        _fragmentTypeLiveData.value?.let {
            val component = it.component
            // Nothing happens if no component is selected, no current user id is stored, or the
            // other user's id is null.
            _storageRepository.getCurrentUserId()?.let { currentUserId ->
                val otherUserId =
                    if (meeting.fromUser.id == currentUserId) meeting.toUser.id else meeting.fromUser.id
                otherUserId?.let {
                    disposables.add(_joinPelraVanVideoCallUseCase.buildObservable(
                        JoinPelraVanVideoCallBody(
                            eventId = component.eventId,
                            componentId = component.id,
                            toUserUuid = otherUserId
                        )
                    ).subscribeWith(object : NetworkResultObserver<Boolean>(
                        primaryEventHandler, secondaryEventHandler, NetworkObserverMode.ALL
                    ) {
                        // The effect keeps the meeting's own from and to ids, not current user and
                        // other user.
                        override fun onValueReceived(b: Boolean) {
                            events.postValue(
                                PelraVanEffect.StartVideoCall(
                                    fromUserUuid = meeting.fromUser.id,
                                    toUserUuid = meeting.toUser.id
                                )
                            )
                        }
                    }))
                }
            }

        }
    }

    fun acceptMeeting(meeting: PelraVanMeetingDomainModel) {
        // An incomplete meeting is not sent; a LaunchAcceptMeetingFragment effect with that
        // meeting is posted instead.
        if (isMeetingDataComplete(meeting)) {
            // Needs a selected component, and !! throws without one, whereas deleteMeeting just
            // skips.
            val component = _fragmentTypeLiveData.value!!.component
            // isMeetingDataComplete already required both timestamps, but for a LoadingState type
            // the session id and place id may still be null when customPlaceName is set.
            disposables.add(_acceptPelraVanMeetingUseCase.buildObservable(
                AcceptPelraVanMeetingBody(
                    eventId = component.eventId,
                    componentId = component.id,
                    sessionId = meeting.meetingSessionId,
                    meetingId = meeting.id,
                    placeId = meeting.place?.id,
                    timeStart = DateFormatter.formatTimestamp(meeting.startTimestamp!!),
                    timeEnd = DateFormatter.formatTimestamp(meeting.endTimestamp!!),
                    customPlaceName = meeting.customPlaceName,
                    type = PelraVanComponentInfoMapper.toPelraVanInfo(component).viewState
                )
            ).subscribeWith(object : NetworkResultObserver<Boolean>(
                primaryEventHandler, secondaryEventHandler
            ) {
                override fun onValueReceived(b: Boolean) {
                    events.postValue(PelraVanEffect.InboxOpened)
                }
            }))
        } else {
            events.postValue(PelraVanEffect.LaunchAcceptMeetingFragment(meeting))
        }
    }

    fun rejectMeeting(meeting: PelraVanMeetingDomainModel) {
        // Like acceptMeeting, this needs a selected component and throws without one.
        val component = _fragmentTypeLiveData.value!!.component
        disposables.add(_rejectPelraVanMeetingUseCase.buildObservable(
            RejectPelraVanMeetingBody(
                eventId = component.eventId,
                componentId = component.id,
                meetingId = meeting.id,
                type = PelraVanComponentInfoMapper.toPelraVanInfo(component).viewState
            )
        ).subscribeWith(object : NetworkResultObserver<Boolean>(
            primaryEventHandler, secondaryEventHandler
        ) {
            override fun onValueReceived(b: Boolean) {
                events.postValue(PelraVanEffect.InboxClosed)
            }
        }))
    }

    fun deleteMeeting(meeting: PelraVanMeetingDomainModel) {
        // Skipped without any effect when no component is selected.
        _fragmentTypeLiveData.value?.component?.let { component ->
            disposables.add(_deletePelraVanMeetingUseCase.buildObservable(
                DeletePelraVanMeetingBody(
                    eventId = component.eventId,
                    componentId = component.id,
                    meetingId = meeting.id
                )
            ).subscribeWith(object : NetworkResultObserver<Boolean>(
                primaryEventHandler, secondaryEventHandler
            ) {
                override fun onValueReceived(b: Boolean) {
                    events.postValue(PelraVanEffect.ErrorDismissed)
                }
            }))
        }
    }
}
