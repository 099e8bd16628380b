/*
 * Holds the state of a per-day availability editor for the stored event.
 * fetchDaysWithUnavailability fills a list of per-day unavailability, and each new list drives
 * availabilityLiveData. That pipeline picks the selected day, choosing a default through
 * DateFormatter.findEventDay on first load, and converts that day's time slots into
 * AvailabilityRange values through computeFreeSlots. selectDay and saveAvailability convert edited
 * ranges back into time slots with getAvailableSlots and write them into the list, which re-runs
 * the pipeline for whichever day is then selected. saveAvailability also sends every day's slots
 * with the event id and posts NavigateBack on success. All Rx subscriptions share one
 * CompositeDisposable, which onCleared disposes.
 */
package com.quaderel.app.ui.event.availability

import agenda4.EventDayDomainModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import body.AvailabilityBody
import body.SubtractUnavailabilityBody
import unavailability.UnavailabilityCheckBody
import app.calendar.day.DayItem
import com.quaderel.app.extension.toLiveDataFromObservable as toLiveData
import com.quaderel.app.ui.event.ComparableUtils
import com.quaderel.app.ui.event.eventId
import com.quaderel.app.ui.event.key
import app.datetime.DateFormatter
import eventdata.EventIdDomainBody
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import domainmodel.AvailabilityRange
import domainmodel.TimeSlot
import domainmodel.Unavailability
import network.observer.NetworkLiveData
import org.joda.time.DateTime
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import repository.EventSettings
import app.unavailability.usecase.CheckEventUnavailabilityUseCase
import app.unavailability.usecase.IsUnavailableUseCase
import app.unavailability.usecase.LoadUnavailabilitiesUseCase
import app.unavailability.usecase.MergeAvailabilityUseCase
import app.unavailability.usecase.SubtractUnavailabilityUseCase

class UnavailabilityViewModel(
    private val _loadUnavailabilityUseCase: CheckEventUnavailabilityUseCase,
    private val _observeDaysWithUnavailabilityUseCase: LoadUnavailabilitiesUseCase,
    private val _sendUnavailabilityUseCase: IsUnavailableUseCase,
    private val _transformAvailabilityToUnavailabilityUseCase: MergeAvailabilityUseCase,
    private val _transformUnavailabilityToAvailabilityUseCase: SubtractUnavailabilityUseCase,
    private val _storageRepository: EventSettings
) : ViewModel() {

    /**
     * Collects every subscription started here so onCleared can dispose of them together.
     */
    private val compositeDisposable = CompositeDisposable()

    val events = SingleEventLiveData<AvailabilityUIModel>()
    val errorEvent = NetworkLiveData()
    val messageEvent = NetworkLiveData()

    /**
     * Per-day unavailability for the event, with entries matched by day.id. It feeds both the
     * availability pipeline and the day strip, and it is the list that gets flattened when saving.
     */
    private val _daysWithUnavailabilityLiveData =
        MutableLiveData<List<Unavailability>>()

    /**
     * Each new list replaces the previous inner LiveData, so only the Single built for the latest
     * list feeds observers.
     */
    val availabilityLiveData: LiveData<List<AvailabilityRange>> =
        Transformations.switchMap(_daysWithUnavailabilityLiveData) { daysWithUnavailability ->
            createAvailabilityLiveData(daysWithUnavailability)
        }

    private val _currentlySelectedDayLiveData = MutableLiveData<EventDayDomainModel>()

    /**
     * Rebuilt whenever the selected day changes. It relies on the day list already holding a
     * value, which holds on the shown paths because a day is first selected only inside
     * emitSelectedDay.
     */
    val dayItemsLiveData: LiveData<List<DayItem>> =
        Transformations.map(_currentlySelectedDayLiveData) {
            mapDayItems(it)
        }

    val currentlySelectedDay: EventDayDomainModel?
        get() = _currentlySelectedDayLiveData.value

    var availability: List<AvailabilityRange>? = null

    fun loadUnavailability() {
        _storageRepository.eventId?.let { eventId ->
            val body = EventIdDomainBody(eventId)

            compositeDisposable.add(_loadUnavailabilityUseCase.checkEventUnavailability(body)
                .subscribe(
                    { onLoadUnavailabilityComplete(it) },
                    { reportLoadError(it) }
                ))
        }
    }

    /**
     * Does anything only when an event id is stored. The result arrives in
     * onDaysWithUnavailabilityLoaded, and errors go to errorEvent.
     */
    fun fetchDaysWithUnavailability() {
        _storageRepository.eventId?.let {
            compositeDisposable.add(_observeDaysWithUnavailabilityUseCase.loadUnavailabilities(
                EventIdDomainBody(it)
            )
                .subscribe(
                    { onDaysWithUnavailabilityLoaded(it) },
                    { onObserveError(it) }
                ))
        }
    }

    private fun onLoadUnavailabilityComplete(response: Boolean) {

    }

    private fun onDaysWithUnavailabilityLoaded(daysWithUnavailability: List<Unavailability>) {
        // An empty result is dropped, so the previous list (or none) stays in place and the
        // availability pipeline is not re-run.
        if (daysWithUnavailability.isNotEmpty()) {
            _daysWithUnavailabilityLiveData.postValue(daysWithUnavailability)
        }
    }

    private fun onObserveError(error: Throwable) {
        errorEvent.postError(error)
    }

    private fun createAvailabilityLiveData(daysWithUnavailability: List<Unavailability>): LiveData<List<AvailabilityRange>> {
        // Wraps the day lookup in a Single so that it runs on subscription and its result can be
        // flat-mapped into the asynchronous conversion.
        return Single.create<Unavailability> {
            emitSelectedDay(daysWithUnavailability, it)
        }.flatMap {
            transformToAvailability(it)
        }.toLiveData()
    }

    private fun emitSelectedDay(daysWithUnavailability: List<Unavailability>, emitter: SingleEmitter<Unavailability>) {
        // On first load no day is chosen yet, so one is picked from the loaded days using the
        // stored event key. This requires a key to be stored.
        if (_currentlySelectedDayLiveData.value == null && daysWithUnavailability.isNotEmpty()) {
            val eventKey = _storageRepository.key!!
            val availableDays = daysWithUnavailability.map { it.day }
            _currentlySelectedDayLiveData.value = DateFormatter.findEventDay(availableDays, eventKey, false)
        }

        // Matched by id. The selected day must appear in the list, or the !! below throws instead
        // of emitting.
        val selectedDayUnavailability = daysWithUnavailability.find {
            it.day.id == _currentlySelectedDayLiveData.value!!.id
        }

        emitter.onSuccess(selectedDayUnavailability!!)
    }

    /**
     * Turns one day's unavailable time slots into the free AvailabilityRange list shown in the
     * editor, using the stored key.
     */
    private fun transformToAvailability(daily: Unavailability): SingleSource<List<AvailabilityRange>> {
        return _transformUnavailabilityToAvailabilityUseCase.computeFreeSlots(
            SubtractUnavailabilityBody(
                freeSlots = daily.timeSlots,
                currentDay = daily.day,
                key = _storageRepository.key!!
            )
        )
    }

    /**
     * Requires a day to be selected already. The new day is set before the previous day's ranges
     * are converted. When onPreviousDaySaved then updates the list, the availability pipeline
     * reloads for the new day, not the old one.
     */
    fun selectDay(day: EventDayDomainModel, availabilityFromPreviousDay: List<AvailabilityRange>) {
        val previousDay = _currentlySelectedDayLiveData.value!!
        _currentlySelectedDayLiveData.value = day

        compositeDisposable.add(
            _transformAvailabilityToUnavailabilityUseCase.getAvailableSlots(
                AvailabilityBody(
                    availability = availabilityFromPreviousDay,
                    previousDay = previousDay,
                    key = _storageRepository.key!!
                )
            ).subscribe(
                {
                    onPreviousDaySaved(previousDay, it)
                },
                {
                    onSelectDayError(it)
                }
            )
        )
    }

    /**
     * Does nothing when no day is selected. The steps run in order: convert the ranges to time
     * slots, write them into the list, then send every day's slots.
     */
    fun saveAvailability(currentDayAvailability: List<AvailabilityRange>) {
        _currentlySelectedDayLiveData.value?.let { currentDay ->
            compositeDisposable.add(
                _transformAvailabilityToUnavailabilityUseCase.getAvailableSlots(
                    AvailabilityBody(
                        availability = currentDayAvailability,
                        previousDay = currentDay,
                        key = _storageRepository.key!!
                    )
                ).flatMap {
                    sendDaysWithUnavailability(currentDay, it)
                }.subscribe(
                    {
                        onUnavailabilitySent(it)
                    },
                    {
                        reportSendError(it)
                    }
                ))
        }
    }

    private fun onSelectDayError(error: Throwable) {
        errorEvent.postError(error)
    }

    private fun reportLoadError(error: Throwable) {
        errorEvent.postError(error)
    }

    private fun reportSendError(error: Throwable) {
        errorEvent.postError(error)
    }

    private fun onPreviousDaySaved(
        day: EventDayDomainModel,
        availability: List<TimeSlot>
    ) {
        this.availability = null
        updateDayUnavailability(day, availability)
    }

    /**
     * The list update must come before flattenUnavailabilities, or the send would carry the
     * current day's old slots.
     */
    private fun sendDaysWithUnavailability(
        day: EventDayDomainModel,
        availability: List<TimeSlot>
    ): SingleSource<Boolean> {
        updateDayUnavailability(day, availability)

        this.availability = null

        return _sendUnavailabilityUseCase.isUnavailable(
            UnavailabilityCheckBody(
                eventId = _storageRepository.eventId!!,
                timeSlots = flattenUnavailabilities()
            )
        )
    }

    /**
     * Concatenates every day's slots in list order. For example, day A [s1, s2] and day B [s3]
     * give [s1, s2, s3]. Requires the list to be loaded.
     */
    private fun flattenUnavailabilities(): MutableList<TimeSlot> {
        val previousUnavailabilities = mutableListOf<TimeSlot>()
        val dailyUnavailabilities = _daysWithUnavailabilityLiveData.value!!
        dailyUnavailabilities.forEach {
            previousUnavailabilities.addAll(it.timeSlots)
        }
        return previousUnavailabilities
    }

    /**
     * Posts NavigateBack for any successful result, whatever the Boolean value.
     */
    private fun onUnavailabilitySent(unavailability: Boolean) {
        events.postValue(AvailabilityUIModel.NavigateBack)
    }

    /**
     * Replaces the slots of the entry whose day.id matches, working on a copy of the list. The day
     * must be present, because indexOfFirst gives -1 otherwise and the indexing throws. Assigning
     * value rather than posting needs the main thread and triggers the availability pipeline at
     * once.
     */
    private fun updateDayUnavailability(
        day: EventDayDomainModel,
        availability: List<TimeSlot>
    ) {
        val dailyUnavailabilities = _daysWithUnavailabilityLiveData.value
        _daysWithUnavailabilityLiveData.value = dailyUnavailabilities?.let { current ->
            val currentDayIndex = current.indexOfFirst { it.day.id == day.id }
            val updated = current.toMutableList()
            val currentDay = updated[currentDayIndex].copy(timeSlots = availability)
            updated[currentDayIndex] = currentDay
            updated
        }
    }

    /**
     * Orders days by ComparableUtils.compare on their dates and marks the one whose date equals
     * the selected day's date. Matching is by date here, unlike the id matching elsewhere.
     */
    private fun mapDayItems(selectedDay: EventDayDomainModel?): List<DayItem> {
        val daysWithUnavailability = _daysWithUnavailabilityLiveData.value!!

        return daysWithUnavailability.sortedWith(Comparator { o1, o2 ->
            val d1 = DateTime(o1.day.date)
            val d2 = DateTime(o2.day.date)
            ComparableUtils.compare(d1, d2)
        }).map {
            when (it.day.date) {
                selectedDay?.date -> DayItem.SelectedDay(it.day)
                else -> DayItem.UnselectedDay(it.day)
            }
        }
    }

    val storedKey: String?
        get() = _storageRepository.key

    /**
     * Disposes of in-flight use case subscriptions so their callbacks no longer reach this view
     * model.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
