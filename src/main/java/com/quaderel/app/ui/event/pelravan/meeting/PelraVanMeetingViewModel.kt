/*
 * Drives a screen for proposing, rescheduling or accepting a one-to-one meeting inside an event
 * component. It observes event days with their sessions, loads sessions and days once, and then
 * asks for free time slot suggestions in the window from startTimestamp to startTimestamp plus
 * duration. The user's picks of day, time slot and place tag are stored in shared fields
 * (selectedDay, selectedSlot, selectedPlaceTag, startTimestamp, duration). LiveData
 * transformations turn those fields into day items, a session summary and place items. The
 * validators and computed properties read the same fields to build the request bodies. init must
 * run first because component and toUserId are set only there, and suggestions load only after
 * both a start time and a duration are known.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import android.content.Context
import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingUIModel.ClearPlaceEditTextUpdate
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingUIModel.CustomPlaceEditTextVisibilityUpdate
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingUIModel.HideKeyboardUpdate
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingUIModel.HideTimePickerUpdate
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingUIModel.TimePickerButtonTextUpdate
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import app.pelravan.body.AcceptPelraVanMeetingDomainBody as AcceptPelraVanMeetingBody
import app.pelravan.body.CreatePelraVanMeetingDomainBody as CreatePelraVanMeetingBody
import app.pelravan.body.GetPelraVanFreeRideSuggestionsDomainBody as GetFreeRideMeetingSuggestionsBody
import app.pelravan.body.LoadPelraVanMeetingSessionsDomainBody as LoadMeetingSessionsBody
import app.pelravan.body.ObserveEventDaysWithBMSessionsDomainBody as ObserveEventDaysWithBMSessionsBody
import app.pelravan.body.ReschedulePelraVanMeetingDomainBody as ReschedulePelraVanMeetingBody
import pelravan.model.PelraVanDayWithSessionsDomainModel
import pelravan.model.PelraVanDayWithTimeslotsDomainModel
import pelravan.model.PelraVanSessionDomainModel
import pelravan.model.PelraVanTimeSlotDomainModel
import pelravan.UpdatePelraVanMeetingUseCase as AcceptPelraVanMeetingUseCase
import pelravan.DeletePelraVanMeetingUseCase as CreatePelraVanMeetingUseCase
import pelravan.LoadAgendaSessionsUseCase as GetPelraVanFreeRideMeetingSuggestionsUseCase
import pelravan.CheckPelraVanMeetingUseCase as LoadMeetingSessionsUseCase
import pelravan.LoadPelraVanMeetingDetailsUseCase as ObserveEventDaysWithBMSessionsUseCase
import pelravan.UpdatePelraVanSessionUseCase as ReschedulePelraVanMeetingUseCase
import io.reactivex.disposables.CompositeDisposable
import java.util.Stack
import java.util.concurrent.atomic.AtomicBoolean
import componentinfo.ComponentInfoMapper as BusinessMatchingComponentMapper
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import app.binding.CheckEventJoined as LoadEventDaysUseCase
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import pl.icevents.events.R
import repository.EventSettings
import app.datetime.DateUtils
import app.livedata.SingleEventLiveData
import agenda4.EventDayDomainModel
import app.calendar.day.DayItem
import app.timeslot.adapter.PlaceSlotItem
import app.timeslot.adapter.TimeSlotItem
import eventdata.EventIdDomainBody

/**
 * Every time conversion reads the timezone id from _storageRepository. Most paths assert it with
 * !!, so a null id throws there, while buildSummaryForDay returns an empty string instead.
 */
class PelraVanMeetingViewModel constructor(
  private val _context: Context,
  private val _storageRepository: EventSettings,
  private val _loadEventDaysUseCase: LoadEventDaysUseCase,
  private val _loadMeetingSessionsUseCase: LoadMeetingSessionsUseCase,
  private val _observeEventDaysWithBMSessionsUseCase: ObserveEventDaysWithBMSessionsUseCase,
  private val _getPelraVanFreeRideMeetingSuggestionsUseCase: GetPelraVanFreeRideMeetingSuggestionsUseCase,
  private val _createPelraVanMeetingUseCase: CreatePelraVanMeetingUseCase,
  private val _reschedulePelraVanMeetingUseCase: ReschedulePelraVanMeetingUseCase,
  private val _acceptPelraVanMeetingUseCase: AcceptPelraVanMeetingUseCase
) : ViewModel() {

  /**
   * component and toUserId are assigned only in init, so any loader or request that runs before
   * init throws UninitializedPropertyAccessException.
   */
  private lateinit var component: ComponentDomainModel
  private lateinit var toUserId: String
  /**
   * null means no place chosen yet, and id -1 marks the custom place typed by the user. It is
   * reset whenever suggestions arrive, the day changes or another time slot is picked.
   */
  private var selectedPlaceTag: PelraVanPlaceTagDomainModel? = null
  /**
   * selectedDateTime is kept so selectDay can reapply the same hour and minute to a newly chosen
   * day.
   */
  private var selectedDateTime: DateTime? = null
  /**
   * startTimestamp and duration are both in milliseconds because they are added together to form
   * the end of the window. loadTimeSlots does nothing until both are non-null.
   */
  private var startTimestamp: Long? = null
  private var duration: Long? = null

  private val disposables = CompositeDisposable()
  /**
   * getAndSet(true) lets only one caller claim each load, and daysLoaded lets refresh choose
   * between a full load and a suggestions reload.
   */
  private val daysLoadInProgress = AtomicBoolean(false)
  private val daysLoaded = AtomicBoolean(false)
  private val sessionsLoadInProgress = AtomicBoolean(false)

  val loadingState = NetworkLiveData()
  val getLoadingState: NetworkLiveData
    get() = loadingState

  private val errorState = NetworkLiveData()
  val getErrorState: NetworkLiveData
    get() = errorState

  private val commands = SingleEventLiveData<PelraVanMeetingUIModel>()
  val getCommands: SingleEventLiveData<PelraVanMeetingUIModel>
    get() = commands

  private val daysWithSessions =
    MutableLiveData<List<PelraVanDayWithSessionsDomainModel>>()

  /**
   * The day items are rebuilt each time daysWithSessions is assigned. selectDay reassigns the same
   * list only to move the selected marker.
   */
  val days: LiveData<List<DayItem>> = Transformations.map(daysWithSessions) { daysWithSessions ->
    buildDayItems(daysWithSessions)
  }

  val getDays: LiveData<List<DayItem>>
    get() = days

  val selectedDay = MutableLiveData<EventDayDomainModel>()
  val getSelectedDay: MutableLiveData<EventDayDomainModel>
    get() = selectedDay

  /**
   * The summary is recomputed only when selectedDay changes and reads daysWithSessions at that
   * moment. It still sees the sessions at startup because buildDayItems sets the initial
   * selectedDay after the days list is already stored.
   */
  private val sessionsSummary: LiveData<String> = Transformations.map(selectedDay) { currentDay ->
    buildSummaryForDay(currentDay)
  }

  val getSessionsSummary: LiveData<String>
    get() = sessionsSummary

  private val selectedSlot = MutableLiveData<PelraVanTimeSlotDomainModel?>()
  /**
   * The mapping has side effects: it may set selectedPlaceTag and posts the custom-place
   * visibility command. Like any Transformations.map result, it runs only while slots or places
   * has an active observer.
   */
  private val slots: LiveData<List<PlaceSlotItem>> = Transformations.map(selectedSlot) { selectedSlot ->
    if (selectedSlot != null) {
      val placesItems = UIMapper.toPlaceTagItems(selectedSlot.places, _context)

      // The custom place (id -1) is preselected when no place tag has been chosen yet
      selectedPlaceTag = selectedPlaceTag ?: placesItems.firstOrNull {
        it.placeSlot.id == -1
      }?.placeSlot

      // Example: places with ids 3, -1 and 7 and no tag chosen. The tag becomes the -1 place, so
      // that item is booked and the other two are available.
      placesItems.map { placeItem ->
        if (placeItem.placeSlot.id == selectedPlaceTag?.id) {
          PlaceSlotItem.BookedPlaceSlot(placeItem.placeSlot)
        } else {
          PlaceSlotItem.AvailablePlaceSlot(placeItem.placeSlot)
        }
      }
    } else {
      emptyList<PlaceSlotItem>()
    }.also {
      // The visibility command is posted after the list is built, so it reflects the tag chosen
      // just above.
      emitSelectionState()
    }
  }

  val getSlots: LiveData<List<PlaceSlotItem>>
    get() = slots
  private val timeSlots = MutableLiveData<List<TimeSlotItem>>()

  val getTimeSlots: MutableLiveData<List<TimeSlotItem>>
    get() = timeSlots

  // The names the meeting screen observes: errors, the suggested time slots, the summary of the
  // day's sessions (the time description) and the place slots of the selected time slot.
  val networkFailure: NetworkLiveData
    get() = errorState

  val commonTimeSlots: LiveData<List<TimeSlotItem>>
    get() = timeSlots

  val timeDescription: LiveData<String>
    get() = sessionsSummary

  val places: LiveData<List<PlaceSlotItem>>
    get() = slots

  fun setup(component: ComponentDomainModel, toUserId: String) = init(component, toUserId)

  fun setStartTime(hourOfDay: Int, minuteOfHour: Int) = setTime(hourOfDay, minuteOfHour)

  /**
   * Requests new suggestions for the current start time and duration.
   */
  fun updateTimeRange() = loadTimeSlots()

  /**
   * The guard turns repeated calls into no-ops once the observed stream has delivered days. Until
   * then, each call subscribes and loads again, and loadInitialData limits overlap with its own
   * flags.
   */
  fun init(
    component: ComponentDomainModel,
    toUserId: String
  ) {
    if (daysWithSessions.value == null) {
      this.component = component
      this.toUserId = toUserId

      observeEventDays()
      loadInitialData()
    }
  }

  /**
   * Clearing the disposables stops every pending request and the days stream, so no callback posts
   * to LiveData after the ViewModel is gone.
   */
  override fun onCleared() {
    disposables.clear()

    super.onCleared()
  }

  /**
   * Loads the component's meeting sessions and then the event days in sequence. Only the final
   * Boolean reaches the observer, and the load is skipped when it is already done or running.
   */
  private fun loadInitialData() {
    if (!daysLoaded.get() && !daysLoadInProgress.getAndSet(true)) {
      disposables.add(
        _loadMeetingSessionsUseCase.buildObservable(
          LoadMeetingSessionsBody(component.eventId, component.id)
        ).flatMap {
          _loadEventDaysUseCase.execute(
            EventIdDomainBody(component.eventId)
          )
        }.subscribeWith(
          object : NetworkResultObserver<Boolean>(
            loadingState,
            errorState,
            NetworkObserverMode.ALL
          ) {
            override fun onValueReceived(value: Boolean) {
              daysLoaded.set(true)
              daysLoadInProgress.getAndSet(false)

              // loadTimeSlots returns at once unless a start time and a duration were set
              // meanwhile.
              loadTimeSlots()
            }

            override fun onErrorReceived(error: Throwable) {
              // Only the in-progress flag is released, leaving daysLoaded false so refresh retries
              // the full load.
              daysLoadInProgress.getAndSet(false)
            }
          }
        )
      )
    }
  }

  /**
   * The stream keeps pushing updated days with sessions. Each update replaces the list and
   * rebuilds the day items.
   */
  private fun observeEventDays() {
    disposables.add(
      _observeEventDaysWithBMSessionsUseCase.buildObservable(
        ObserveEventDaysWithBMSessionsBody(
          component.eventId,
          component.id
        )
      ).subscribe(
        { updateDaysWithSessions(it) },
        { ignoreError(it) }
      )
    )
  }

  private fun updateDaysWithSessions(list: List<PelraVanDayWithSessionsDomainModel>) {
    // postValue is used because the stream may deliver off the main thread. The value is applied
    // later on the main thread.
    daysWithSessions.postValue(list)
  }

  /**
   * Example: startTimestamp 1,000,000 and duration 1,800,000 request the window ending at
   * 2,800,000 ms, thirty minutes later. Both ends are sent as strings in the event timezone.
   */
  fun loadTimeSlots() {
    if (startTimestamp == null || duration == null) {
      return
    }

    // getAndSet returns the previous value, so a call made while a request is pending is dropped
    // rather than queued.
    if (sessionsLoadInProgress.getAndSet(true)) {
      return
    }

    val timeZoneId = _storageRepository.getTimezone()!!

    val startDateStr = DateUtils.parseToStringWithTimezone(
      startTimestamp!!,
      timeZoneId
    )
    val endDateStr = DateUtils.parseToStringWithTimezone(
      startTimestamp!! + duration!!,
      timeZoneId
    )

    disposables.add(
      _getPelraVanFreeRideMeetingSuggestionsUseCase.buildObservable(
        GetFreeRideMeetingSuggestionsBody(
          component.eventId,
          component.id,
          startDateStr,
          endDateStr,
          toUserId
        )
      ).subscribeWith(object : NetworkResultObserver<List<PelraVanDayWithTimeslotsDomainModel>>(
        loadingState,
        errorState,
        NetworkObserverMode.ALL
      ) {
        override fun onValueReceived(response: List<PelraVanDayWithTimeslotsDomainModel>) {
          // Only the first day of the response is used.
          val dayWithTimeslots = response.firstOrNull()

          // Clearing the tag before posting the slot makes the slots mapping preselect the custom
          // place again.
          selectedPlaceTag = null

          dayWithTimeslots?.commonTimeSlots?.firstOrNull()?.let {
            selectedSlot.postValue(it)
          } ?: run {
            // Slot for the manually chosen start time and duration
            val timeSlot =
              PelraVanTimeSlotDomainModel(
                sessionId = -1,
                startTimestamp = startTimestamp!!,
                endTimestamp = startTimestamp!! + duration!!,
                places = emptyList()
              )

            selectedSlot.postValue(timeSlot)
          }

          // When the response is empty, dayWithTimeslots is null, so an empty list is posted and
          // the manual slot set above stays selected.
          val availableTimeSlots =
            dayWithTimeslots?.otherTimeSlots?.map { timeSlot ->
              TimeSlotItem.AvailableTimeSlot(timeSlot)
            }?.toMutableList()

          // The manual slot is inserted at index 0, so it heads the list ahead of the other
          // suggestions.
          availableTimeSlots?.add(
            0,
            TimeSlotItem.AvailableTimeSlot(
              PelraVanTimeSlotDomainModel(
                sessionId = -1,
                startTimestamp = startTimestamp!!,
                endTimestamp = startTimestamp!! + duration!!,
                places = emptyList()
              )
            )
          )

          timeSlots.postValue(availableTimeSlots ?: emptyList())

          // The flag is released only after both LiveData values are posted.
          sessionsLoadInProgress.set(false)
        }

        override fun onErrorReceived(error: Throwable) {
          sessionsLoadInProgress.set(false)
        }
      })
    )
  }

  // Merges overlapping session intervals
  private fun mergeIntervals(intervals: List<PelraVanSessionDomainModel>): List<PelraVanSessionDomainModel> {
    // Example: sessions 9–10, 9:30–11 and 12–13, already sorted. 9–10 and 9:30–11 merge into 9–11,
    // and 12–13 is pushed separately. Sorting is what makes comparing with the top of the stack
    // enough, and >= also merges intervals that merely touch. The merged entry keeps the other
    // fields of the earlier session.
    val list = mutableListOf<PelraVanSessionDomainModel>()
    val stack = Stack<PelraVanSessionDomainModel>()

    intervals.sortedBy { it.startTime }.forEach { interval ->
      if (stack.empty()) {
        stack.push(interval)
      } else {
        val previousInterval = stack.pop()
        if (previousInterval.endTime >= interval.startTime) {
          val maxEnd = kotlin.math.max(previousInterval.endTime, interval.endTime)
          val newEntry = previousInterval.copy(endTime = maxEnd)

          stack.push(newEntry)
        } else {
          stack.push(previousInterval)
          stack.push(interval)
        }
      }
    }

    // Popping yields the intervals in reverse order, 12–13 before 9–11, which is why
    // buildSummaryForDay sorts the result again.
    while (!stack.empty()) {
      list.add(stack.pop())
    }

    return list
  }

  /**
   * Reselecting the current day does nothing. Otherwise the tag, the slot and the suggestions are
   * cleared before loading again.
   */
  fun selectDay(day: EventDayDomainModel) {
    if (day.id == selectedDay.value?.id) {
      return
    }

    selectedPlaceTag = null

    selectedDay.value = day
    selectedSlot.value = null
    timeSlots.value = emptyList()

    // setTime reads selectedDay, so it must run after the new day is stored. It clears
    // startTimestamp when the same clock time has already passed on that day, which then blocks
    // the load below.
    selectedDateTime?.run {
      setTime(hourOfDay, minuteOfHour)
    }

    // Reassigning the same list re-runs the days mapping so the selected marker follows the new
    // day.
    daysWithSessions.value = daysWithSessions.value

    loadTimeSlots()
  }

  fun selectPlaceTag(placeTag: PelraVanPlaceTagDomainModel?) {
    selectedPlaceTag = placeTag

    // Reassigning the current slot re-runs the slots mapping, which marks the new place as booked
    // and posts the visibility command.
    selectedSlot.value = selectedSlot.value
  }

  fun selectTimeSlot(timeSlot: PelraVanTimeSlotDomainModel) {
    // This has an effect only once a suggestions list exists. The chosen slot's window then
    // becomes startTimestamp and duration for later loads and requests.
    timeSlots.value?.run {
      startTimestamp = timeSlot.startTimestamp
      duration = timeSlot.endTimestamp - timeSlot.startTimestamp

      // Items whose slot equals timeSlot become booked, and every other item is reset to
      // available.
      val availableTimeSlots = map { item ->
        if (item.timeSlot == timeSlot) {
          TimeSlotItem.BookedTimeSlot(item.timeSlot)
        } else {
          TimeSlotItem.AvailableTimeSlot(item.timeSlot)
        }
      }

      timeSlots.value = availableTimeSlots

      setSelectedSlot(timeSlot)
    }
  }

  private fun setSelectedSlot(timeSlot: PelraVanTimeSlotDomainModel) {
    selectedPlaceTag = null
    selectedSlot.value = timeSlot
  }

  /**
   * The day's date is shifted into the event timezone and only its hour and minute are replaced,
   * so seconds and milliseconds come from that date unchanged.
   */
  fun setTime(hourOfDay: Int, minuteOfHour: Int) {
    val currentDay = selectedDay.value ?: return

    val timeZoneId = _storageRepository.getTimezone()!!

    val time = DateTime(currentDay.date)
      .withZone(DateTimeZone.forID(timeZoneId))
      .withHourOfDay(hourOfDay)
      .withMinuteOfHour(minuteOfHour)

    // Only a future time is kept. A past one clears the start and shows the choose-time prompt on
    // the picker button.
    if (time.isAfterNow) {
      startTimestamp = time.millis
      selectedDateTime = time

      val timeStr = DateUtils.formatTimeInZone(
        time.millis,
        DateFormat.is24HourFormat(_context),
        timeZoneId
      )

      commands.postValue(TimePickerButtonTextUpdate(timeStr))
    } else {
      startTimestamp = null
      selectedDateTime = null

      val wrongTimeText =
        _context.getString(R.string.business_matching_choose_time_uppercase)

      commands.postValue(TimePickerButtonTextUpdate(wrongTimeText))
    }
  }

  /**
   * Storing the duration does not load anything, and updateTimeRange must be called for new
   * suggestions.
   */
  fun setDuration(duration: Long) {
    this.duration = duration
  }

  fun createMeeting(
    toUserId: String,
    comment: String?,
    customPlace: String?
  ) {
    // Creation uses the looser validator, so the time strings may be null when neither a slot nor
    // a start time exists. When a slot is selected, its timestamps take precedence over the manual
    // ones.
    if (validateRequiredTagData(customPlace)) {
      disposables.add(
        _createPelraVanMeetingUseCase.buildObservable(
          CreatePelraVanMeetingBody(
            eventId = component.eventId,
            componentId = component.id,
            toUserId = toUserId,
            sessionId = selectedSlotId,
            timeStart = startTimeString,
            timeEnd = endTimeString,
            message = comment,
            placeId = placeTagId,
            customPlaceName = customPlace,
            type = BusinessMatchingComponentMapper.toPelraVanInfo(component).type
          )
        ).subscribeWith(
          object : NetworkResultObserver<Boolean>(
            loadingState,
            errorState
          ) {
            // Only success hides the picker, and failures are left to the observer built with
            // errorState.
            override fun onValueReceived(value: Boolean) {
              commands.postValue(HideTimePickerUpdate)
            }
          }
        )
      )
    }
  }

  fun rescheduleMeeting(
    meeting: PelraVanMeetingDomainModel,
    comment: String?,
    customPlace: String?
  ) {
    // validateInputs guarantees startTimestamp and duration are set. The time getters therefore
    // always produce strings, from the selected slot or from the manual window, which is what the
    // !! below relies on.
    if (validateInputs(customPlace)) {
      disposables.add(
        _reschedulePelraVanMeetingUseCase.buildObservable(
          ReschedulePelraVanMeetingBody(
            eventId = component.eventId,
            componentId = component.id,
            sessionId = selectedSlotId,
            meetingId = meeting.id,
            timeStart = startTimeString!!,
            timeEnd = endTimeString!!,
            message = comment,
            placeId = placeTagId,
            customPlaceName = customPlace,
            type = BusinessMatchingComponentMapper.toPelraVanInfo(component).type
          )
        ).subscribeWith(
          object : NetworkResultObserver<Boolean>(
            loadingState,
            errorState
          ) {
            override fun onValueReceived(value: Boolean) {
              commands.postValue(HideTimePickerUpdate)
            }
          }
        )
      )
    }
  }

  fun acceptMeeting(
    meeting: PelraVanMeetingDomainModel,
    customPlace: String?
  ) {
    // Accepting uses the same validation and body fields as rescheduling except for the message.
    if (validateInputs(customPlace)) {
      disposables.add(
        _acceptPelraVanMeetingUseCase.buildObservable(
          AcceptPelraVanMeetingBody(
            eventId = component.eventId,
            componentId = component.id,
            sessionId = selectedSlotId,
            meetingId = meeting.id,
            placeId = placeTagId,
            timeStart = startTimeString!!,
            timeEnd = endTimeString!!,
            customPlaceName = customPlace,
            type = BusinessMatchingComponentMapper.toPelraVanInfo(component).type
          )
        ).subscribeWith(
          object : NetworkResultObserver<Boolean>(
            loadingState,
            errorState
          ) {
            override fun onValueReceived(value: Boolean) {
              commands.postValue(HideTimePickerUpdate)
            }
          }
        )
      )
    }
  }

  /**
   * Examples: tag id 4 passes. Tag -1 with customPlace "Lobby" passes. Tag -1 with a null
   * customPlace, or no tag at all, posts ClearPlaceEditTextUpdate and fails. A missing start time
   * or duration posts HideKeyboardUpdate instead.
   */
  private fun validateInputs(customPlace: String?): Boolean {
    return when {
      startTimestamp == null || duration == null -> {
        commands.postValue(HideKeyboardUpdate)

        false
      }

      selectedPlaceTag != null && selectedPlaceTag!!.id != -1 -> true
      selectedPlaceTag != null && customPlace != null -> true
      else -> {
        commands.postValue(ClearPlaceEditTextUpdate)

        false
      }
    }
  }

  private fun validateRequiredTagData(customPlace: String?): Boolean {
    return when {
      // Blocks creation when a manual start time has no duration and no slot is selected.
      startTimestamp != null && duration == null && selectedSlot.value == null -> {
        commands.postValue(HideKeyboardUpdate)
        false
      }

      // Also blocks it when a time is set and the custom place is chosen without text. Every
      // other combination passes, including a missing start time.
      startTimestamp != null
          && selectedPlaceTag != null && selectedPlaceTag!!.id == -1
          && customPlace == null ->
        {
          commands.postValue(ClearPlaceEditTextUpdate)
          return false
        }

      else -> true
    }
  }

  // Errors of the observed days stream are ignored
  private fun ignoreError(throwable: Throwable) {
  }

  /**
   * Only upcoming days in the event timezone are shown, sorted by date. The first time days exist,
   * an initial day is chosen, which in turn triggers the session summary.
   */
  private fun buildDayItems(daysWithSessions: List<PelraVanDayWithSessionsDomainModel>): List<DayItem> {
    val days = daysWithSessions
      .map { it.day }
      .filter { DateUtils.isUpcomingDay(it, _storageRepository.getTimezone()!!, false) }
      .sortedBy { DateTime(it.date) }

    if (selectedDay.value == null && days.isNotEmpty()) {
      selectedDay.value = DateUtils.findInitialDay(days, _storageRepository.getTimezone()!!, false)
    }

    return days.map { day ->
      if (day.date == selectedDay.value?.date) {
        DayItem.SelectedDay(day)
      } else {
        DayItem.UnselectedDay(day)
      }
    }
  }

  /**
   * Each merged interval becomes one line of "start - end" in the event timezone, following the
   * device's 24-hour setting. The result is an empty string when the day has no sessions or no
   * timezone is stored.
   */
  private fun buildSummaryForDay(currentDay: EventDayDomainModel): String {
    val mergedIntervals = daysWithSessions.value
      ?.firstOrNull { it.day.id == currentDay.id }
      ?.sessions?.let { mergeIntervals(it) }
      ?.sortedBy { it.startTime }

    val timeZoneId = _storageRepository.getTimezone()

    return if (mergedIntervals.isNullOrEmpty().not() && timeZoneId != null) {
      val sb = StringBuilder()

      val is24HourFormat = DateFormat.is24HourFormat(_context)

      mergedIntervals!!.forEach { interval ->
        sb.append(DateUtils.formatTimeInZone(interval.startTime, is24HourFormat, timeZoneId))
          .append(" - ")
          .append(DateUtils.formatTimeInZone(interval.endTime, is24HourFormat, timeZoneId))
          .appendLine()
      }

      sb.toString()
    } else {
      ""
    }
  }

  /**
   * Before the first successful days load, refresh repeats it. After that, only the suggestions
   * are reloaded.
   */
  fun refresh() {
    if (daysLoaded.get()) {
      loadTimeSlots()
    } else {
      loadInitialData()
    }
  }

  private val selectedSlotId: Int?
    get() = selectedSlot.value?.sessionId.takeIf { selectedPlaceTag?.id != -1 }

  private val placeTagId: Int?
    get() = selectedPlaceTag?.takeIf { it.id != -1 }?.id

  private val startTimeString: String?
    get() {
      val zoneId = _storageRepository.getTimezone()!!

      // Inside run, startTimestamp is the selected slot's property rather than the ViewModel
      // field, and the field is used only when no slot is selected.
      return selectedSlot.value?.run {
        DateUtils.parseToStringWithTimezone(startTimestamp, zoneId)
      } ?: startTimestamp?.let {
        DateUtils.parseToStringWithTimezone(it, zoneId)
      }
    }

  private val endTimeString: String?
    get() {
      val zoneId = _storageRepository.getTimezone()!!

      return selectedSlot.value?.run {
        DateUtils.parseToStringWithTimezone(endTimestamp, zoneId)
      } ?: startTimestamp?.let {
        // The fallback end is the manual start plus duration, and !! throws if duration is still
        // null at that point.
        DateUtils.parseToStringWithTimezone(it + duration!!, zoneId)
      }
    }

  /**
   * Posts true only while the custom place (id -1) is the chosen tag, so the custom-place text
   * field is shown just then.
   */
  private fun emitSelectionState() {
    commands.postValue(
      CustomPlaceEditTextVisibilityUpdate(
        selectedPlaceTag?.id == -1
      )
    )
  }
}
