/*
 * Holds the state of the meeting screen and sends its create, accept and reschedule requests. The
 * component must be set through setComponent or setup first, because every request reads its event
 * and component ids. loadDaysWithTimeslots chains three requests and stores the resulting per-day
 * slot lists. From that store, days is derived, which also picks the first selected day, and
 * selectedDay in turn drives both time slot lists. selectDay, selectTimeSlot and selectPlaceTag
 * change the shared selection, and the submit methods check it before building a request body from
 * it. Each successful submit posts HideTimePickerUpdate.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import agenda4.EventDayDomainModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.binding.FetchCurrentEventWithComponents
import app.pelravan.body.AcceptPelraVanMeetingDomainBody as AcceptPelraVanMeetingBody
import app.pelravan.body.CreatePelraVanMeetingDomainBody as CreatePelraVanMeetingBody
import app.pelravan.body.GetPelraVanMeetingSemiRideSuggestionDomainBody as GetPelraVanMeetingSemiRideSuggestionBody
import app.pelravan.body.LoadPelraVanMeetingSessionsDomainBody as LoadPelraVanMeetingSessionsBody
import app.pelravan.body.ReschedulePelraVanMeetingDomainBody as ReschedulePelraVanMeetingBody
import app.calendar.day.DayItem
import app.datetime.DateFormatter
import app.livedata.SingleEventLiveData
import app.optional.Optional
import app.timeslot.adapter.TimeSlotItem
import pelravan.CheckPelraVanMeetingUseCase
import pelravan.DeletePelraVanMeetingUseCase
import pelravan.LoadAgendaComponentsUseCase
import pelravan.UpdatePelraVanMeetingUseCase
import pelravan.UpdatePelraVanSessionUseCase
import pelravan.model.PelraVanDayWithTimeslotsDomainModel
import pelravan.model.PelraVanTimeSlotDomainModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import io.reactivex.disposables.CompositeDisposable
import componentinfo.ComponentInfoMapper
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import org.joda.time.DateTime
import repository.EventSettings
import com.quaderel.app.ui.event.timezone
import java.util.concurrent.atomic.AtomicBoolean

class PelraVanSemiMeetingViewModel(
    private val storageRepository: EventSettings,
    private val createMeetingUseCase: DeletePelraVanMeetingUseCase,
    private val rescheduleMeetingUseCase: UpdatePelraVanSessionUseCase,
    private val acceptMeetingUseCase: UpdatePelraVanMeetingUseCase,
    private val getSemiRideMeetingSuggestionsUseCase: LoadAgendaComponentsUseCase,
    private val loadMeetingSessionsUseCase: CheckPelraVanMeetingUseCase,
    private val getCurrentEventUseCase: FetchCurrentEventWithComponents
) : ViewModel() {

    /**
     * lateinit, so any request or body built before setComponent or setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var component: ComponentDomainModel

    /**
     * Collects every request subscription so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read only the first time buildDays runs; if the stored timezone is null at that moment, the
     * !! throws inside the days mapping.
     */
    private val eventTimezone by lazy { storageRepository.timezone!! }

    /**
     * Gate for loadDaysWithTimeslots: true while its chain runs, set back to false by both the
     * error and the value callbacks.
     */
    private val requestInProgress = AtomicBoolean(false)

    /**
     * Readable from outside but changed only by selectTimeSlot and selectDay.
     */
    var selectedTimeSlot: PelraVanTimeSlotDomainModel? = null
        private set
    /**
     * Cleared by both selectDay and selectTimeSlot, so a place tag has to be chosen after the slot
     * it goes with.
     */
    private var placeTag: PelraVanPlaceTagDomainModel? = null

    /**
     * Raw result of the last load; days is derived from it, and both time slot lists look up their
     * slots in it.
     */
    private val daysWithTimeslots = MutableLiveData<List<PelraVanDayWithTimeslotsDomainModel>>()

    /**
     * Single source for both time slot lists; it is set by buildDays on first load and by
     * selectDay after that.
     */
    private val selectedDay = MutableLiveData<EventDayDomainModel>()

    val days: LiveData<List<DayItem>> = Transformations.map(daysWithTimeslots) {
        buildDays(it)
    }

    /**
     * Both are handed to every NetworkResultObserver below, so all requests report through the
     * same loading and error streams.
     */
    val loading = NetworkLiveData()
    val error = NetworkLiveData()

    /**
     * Carries one-off UI events posted by validation and by successful submits.
     */
    val viewEvents = SingleEventLiveData<PelraVanMeetingUIModel>()

    val timeslots: LiveData<List<TimeSlotItem>> = Transformations.map(selectedDay) {
        buildSelectedDayTimeslots(it)
    }

    val alternativeTimeslots: LiveData<List<TimeSlotItem>> = Transformations.map(selectedDay) {
        createTimeslotItems(it)
    }

    // The names the meeting screen observes: errors, loading, the common time slots of the
    // selected day and the other (alternative) ones.
    val networkFailure: NetworkLiveData
        get() = error

    val loadingState: NetworkLiveData
        get() = loading

    val commonTimeSlots: LiveData<List<TimeSlotItem>>
        get() = timeslots

    val otherTimeSlots: LiveData<List<TimeSlotItem>>
        get() = alternativeTimeslots

    /**
     * The Boolean from the sessions load is ignored; the load only has to finish before the
     * current event is fetched.
     */
    private fun loadCurrentEvent(it: Boolean) = getCurrentEventUseCase.execute()

    /**
     * event.value!! throws when the Optional is empty, and the load chain then takes its error
     * path.
     */
    private fun requestSuggestions(
        toUserId: String,
        event: Optional<EventDomainModel>
    ) =
        getSemiRideMeetingSuggestionsUseCase.buildObservable(
            GetPelraVanMeetingSemiRideSuggestionBody(
                component.eventId,
                component.id,
                toUserId,
                event.value!!
            )
        )

    /**
     * The slot is checked before the tag, so at most one event is posted. Example: slot null and
     * tag null posts only ShowKeyboardUpdate and returns false.
     */
    private fun validateSelection(): Boolean = if (selectedTimeSlot == null) {
        viewEvents.postValue(PelraVanMeetingUIModel.ShowKeyboardUpdate)
        false
    } else if (placeTag == null) {
        viewEvents.postValue(PelraVanMeetingUIModel.ShowTimePickerUpdate)
        false
    } else {
        true
    }

    /**
     * Unlike validateSelection, this allows no slot at all: slot null passes, slot set with tag
     * null posts ShowTimePickerUpdate and fails, and slot plus tag passes.
     */
    private fun checkPlaceTagRequirement(): Boolean =
        if (selectedTimeSlot != null && placeTag == null) {
            viewEvents.postValue(PelraVanMeetingUIModel.ShowTimePickerUpdate)
            false
        } else {
            true
        }

    /**
     * Matches days by date, not by instance, and merges the slots of every entry with that date.
     * Before the first load it returns an empty list.
     */
    private fun getTimeslotsForDay(day: EventDayDomainModel): List<PelraVanTimeSlotDomainModel> =
        daysWithTimeslots.value?.filter { it.day.date == day.date }
            ?.flatMap { it.commonTimeSlots }
            ?.toMutableList() ?: emptyList()

    private fun getAlternativeTimeslotsForDay(day: EventDayDomainModel): List<PelraVanTimeSlotDomainModel> =
        daysWithTimeslots.value?.filter { it.day.date == day.date }
            ?.flatMap { it.otherTimeSlots }
            ?.toMutableList() ?: emptyList()

    /**
     * When the day has no common slots, its other slots are shown in this main list instead. A
     * slot equal to selectedTimeSlot is marked Booked.
     */
    private fun buildSelectedDayTimeslots(
        day: EventDayDomainModel
    ): List<TimeSlotItem> {
        var timeSlots = getTimeslotsForDay(day)
        if (timeSlots.isEmpty()) {
            timeSlots = getAlternativeTimeslotsForDay(day)
        }

        return timeSlots.map {
            if (it == selectedTimeSlot) {
                TimeSlotItem.BookedTimeSlot(it)
            } else {
                TimeSlotItem.AvailableTimeSlot(it)
            }
        }
    }

    /**
     * Returns the other slots only when common slots exist; otherwise this is empty, because
     * buildSelectedDayTimeslots already shows the other slots, and so no slot appears in both
     * lists.
     */
    private fun createTimeslotItems(
        day: EventDayDomainModel
    ): List<TimeSlotItem> {
        val timeSlots = getTimeslotsForDay(day)

        return if (timeSlots.isNotEmpty()) {
            getAlternativeTimeslotsForDay(day).map {
                if (it == selectedTimeSlot) {
                    TimeSlotItem.BookedTimeSlot(it)
                } else {
                    TimeSlotItem.AvailableTimeSlot(it)
                }
            }
        } else {
            listOf()
        }
    }

    /**
     * Keeps days on or after today in the event timezone and sorts them ascending by date.
     * Example: past D0 and future D3 and D1 give [D1, D3].
     */
    private fun buildDays(daysWithTimeslots: List<PelraVanDayWithTimeslotsDomainModel>): List<DayItem> {
        val days = daysWithTimeslots.map { it.day }
        val availableDays =
            days.filter { DateFormatter.isOnOrAfterToday(it, eventTimezone, true) }
                .sortedWith { date1, date2 ->
                    compareValues(DateTime(date1.date), DateTime(date2.date))
                }

        // Runs only while no day is selected yet, so reloads keep the user's choice. Setting the
        // value here also triggers both time slot lists.
        if (selectedDay.value == null && availableDays.isNotEmpty()) {
            selectedDay.value = DateFormatter.findEventDay(availableDays, eventTimezone, true)
        }

        return availableDays.map {
            if (it.date == selectedDay.value?.date) {
                DayItem.SelectedDay(it)
            } else {
                DayItem.UnselectedDay(it)
            }
        }
    }

    /**
     * getAndSet returns the previous value, so a call made while a load is running does nothing.
     * The chain runs sessions load, then the current event, then the suggestions for toUserId.
     */
    fun loadDaysWithTimeslots(toUserId: String) {
        if (!requestInProgress.getAndSet(true)) {
            disposables.add(
                loadMeetingSessionsUseCase.buildObservable(
                    LoadPelraVanMeetingSessionsBody(
                        component.eventId,
                        component.id
                    )
                )
                    .flatMap { loadCurrentEvent(it) }
                    .flatMap { requestSuggestions(toUserId, it) }
                    .subscribeWith(object :
                        NetworkResultObserver<List<PelraVanDayWithTimeslotsDomainModel>>(
                            loading,
                            error,
                            NetworkObserverMode.ALL
                        ) {
                        // Reset so a later call can retry; error reporting itself goes through the
                        // error stream passed to the observer.
                        override fun onErrorReceived(error: Throwable) {
                            requestInProgress.set(false)
                        }

                        // Posting the value rebuilds days and, on first load, the selected day;
                        // the flag is cleared after the result has been stored.
                        override fun onValueReceived(value: List<PelraVanDayWithTimeslotsDomainModel>) {
                            daysWithTimeslots.postValue(value)
                            requestInProgress.set(false)
                        }
                    })
            )
        }
    }

    /**
     * Needs both a slot and a tag; the !! below rely on validateSelection having returned true.
     */
    fun rescheduleMeeting(meeting: PelraVanMeetingDomainModel, message: String?) {
        if (validateSelection()) {
            disposables.add(
                rescheduleMeetingUseCase.buildObservable(
                    ReschedulePelraVanMeetingBody(
                        component.eventId,
                        component.id,
                        selectedTimeSlot!!.sessionId,
                        meeting.id,
                        DateFormatter.formatTimestamp(selectedTimeSlot!!.startTimestamp),
                        DateFormatter.formatTimestamp(selectedTimeSlot!!.endTimestamp),
                        message,
                        placeTag!!.id,
                        null,
                        meeting.pelraVanType
                    )
                ).subscribeWith(object : NetworkResultObserver<Boolean>(loading, error) {
                    // The Boolean itself is not checked; any value emitted hides the picker.
                    override fun onValueReceived(value: Boolean) {
                        viewEvents.postValue(PelraVanMeetingUIModel.HideTimePickerUpdate)
                    }
                })
            )
        }
    }

    /**
     * Clears the slot and the tag before changing the day so that the rebuilt lists show no stale
     * Booked slot from the previous day.
     */
    fun selectDay(day: EventDayDomainModel) {
        selectedTimeSlot = null
        placeTag = null
        selectedDay.value = day
        // Re-emit so the day list is rebuilt with the new selection
        daysWithTimeslots.value = daysWithTimeslots.value
    }

    /**
     * Accepts null, which clears the tag so the next submit fails validation.
     */
    fun selectPlaceTag(placeTag: PelraVanPlaceTagDomainModel?) {
        this.placeTag = placeTag
    }

    /**
     * The slot is set before selectedDay is re-emitted, so both lists mark the new slot as Booked
     * and unmark the old one.
     */
    fun selectTimeSlot(timeSlot: PelraVanTimeSlotDomainModel) {
        placeTag = null
        selectedTimeSlot = timeSlot
        // Re-emit so the timeslot lists are rebuilt with the new selection
        selectedDay.value = selectedDay.value
    }

    fun setComponent(component: ComponentDomainModel) {
        this.component = component
    }

    /**
     * Same as setComponent.
     */
    fun setup(component: ComponentDomainModel) = setComponent(component)

    /**
     * Disposes all pending requests so that none posts to this ViewModel after it is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Same checks as rescheduleMeeting, but with no message; the meeting type comes from the given
     * meeting.
     */
    fun acceptMeeting(meeting: PelraVanMeetingDomainModel) {
        if (validateSelection()) {
            disposables.add(
                acceptMeetingUseCase.buildObservable(
                    AcceptPelraVanMeetingBody(
                        component.eventId,
                        component.id,
                        selectedTimeSlot!!.sessionId,
                        meeting.id,
                        placeTag!!.id,
                        DateFormatter.formatTimestamp(selectedTimeSlot!!.startTimestamp),
                        DateFormatter.formatTimestamp(selectedTimeSlot!!.endTimestamp),
                        null,
                        meeting.pelraVanType
                    )
                ).subscribeWith(object : NetworkResultObserver<Boolean>(loading, error) {
                    override fun onValueReceived(value: Boolean) {
                        viewEvents.postValue(PelraVanMeetingUIModel.HideTimePickerUpdate)
                    }
                })
            )
        }
    }

    /**
     * A meeting may be created without a slot, in which case the session id, times and tag are
     * sent as null.
     */
    fun createMeeting(toUserId: String, message: String?) {
        if (checkPlaceTagRequirement()) {
            // Here the type is taken from the component info, not from a meeting as in accept and
            // reschedule.
            val pelraVanInfo = ComponentInfoMapper.toPelraVanInfo(component)
            disposables.add(
                createMeetingUseCase.buildObservable(
                    CreatePelraVanMeetingBody(
                        component.eventId,
                        component.id,
                        toUserId,
                        selectedTimeSlot?.sessionId,
                        selectedTimeSlot?.startTimestamp?.let { DateFormatter.formatTimestamp(it) },
                        selectedTimeSlot?.endTimestamp?.let { DateFormatter.formatTimestamp(it) },
                        message,
                        placeTag?.id,
                        null,
                        pelraVanInfo.type
                    )
                ).subscribeWith(object : NetworkResultObserver<Boolean>(loading, error) {
                    override fun onValueReceived(value: Boolean) {
                        viewEvents.postValue(PelraVanMeetingUIModel.HideTimePickerUpdate)
                    }
                })
            )
        }
    }
}
