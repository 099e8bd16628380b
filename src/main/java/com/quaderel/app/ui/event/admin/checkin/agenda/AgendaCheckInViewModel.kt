/*
 * Feeds the agenda check-in screen through a LiveData chain: eventId → components →
 * selectedComponent → sessionDays → selectedDay → sessionItems and agendaItems. Nothing emits
 * until selectAdminComponent sets an event id. The transformations run only while observed.
 * selectedComponent and selectedDay are shared state that both the chain and the public select
 * methods write, and each write restarts the stages below it. Load subscriptions are collected in
 * disposables and disposed in onCleared.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda

import agenda.LoadAgendaComponentDomainBody
import agenda.ObserveAgendaComponentsDomainBody
import agenda.ObserveAgendaSessionsDomainBody
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.calendar.day.DayItem
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.extension.toLiveData
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import app.datetime.DateFormatter
import app.agenda.day.DayWithAgendaSessionsDomainModel as DayWithAgendaSessions
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import app.optional.Optional
import org.joda.time.DateTime
import repository.EventSettings
import com.quaderel.app.ui.event.timeZone
import request.DomainRequest
import agenda4.EventDayDomainModel
import agenda4.ScheduleItem
import agenda.LoadAgendaComponentUseCase
import agenda.ObserveAgendaComponentsUseCase
import agenda.ObserveAgendaSessionsUseCase
import com.quaderel.app.ui.event.ComparableUtils

class AgendaCheckInViewModel(
  private val _storageRepository: EventSettings,
  private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
  private val _loadAgendaComponentUseCase: LoadAgendaComponentUseCase,
  private val _observeAgendaSessionsUseCase: ObserveAgendaSessionsUseCase,
  private val _observeAgendaComponentsUseCase: ObserveAgendaComponentsUseCase,
) : ViewModel() {

  /**
   * Collects the subscriptions made by loadComponentData and handleComponentLoadCheck, so
   * onCleared can dispose them together.
   */
  private val disposables = CompositeDisposable()

  val errorHandler: NetworkLiveData = NetworkLiveData()
  val offlineErrorHandler: NetworkLiveData = NetworkLiveData()

  private val eventId: MutableLiveData<Int> = MutableLiveData()

  /**
   * switchMap drops the previous event's component stream whenever eventId changes.
   */
  val components: LiveData<List<ComponentDomainModel>> = Transformations.switchMap(eventId) { id ->
    observeComponentsForEvent(id)
  }

  val selectedComponent: MutableLiveData<ComponentDomainModel> = MutableLiveData()

  /**
   * Every new selectedComponent value, including the re-post in selectDay, re-subscribes to that
   * component's sessions.
   */
  val sessionDays: LiveData<List<DayWithAgendaSessions>> =
    Transformations.switchMap(selectedComponent) { component ->
      observeSessionsForComponent(component)
    }

  val selectedDay: MutableLiveData<Optional<EventDayDomainModel>> = MutableLiveData()

  /**
   * Both this map and agendaItems read sessionDays.value at the moment selectedDay changes. That
   * is why updateDaysWithSessions re-posts selectedDay after each session emission.
   */
  val sessionItems: LiveData<List<DayItem>> = Transformations.map(selectedDay) { day ->
    mapToSessionItems(day)
  }

  val agendaItems: LiveData<List<ScheduleItem>> = Transformations.map(selectedDay) { selectedDay ->
    findDaySessions(selectedDay)
  }

  /**
   * When the data is already loaded, the load runs quietly: success is ignored and errors go to
   * errorHandler without offline handling. Otherwise NetworkResultObserver in ALL mode reports
   * through both handlers.
   */
  private fun handleComponentLoadCheck(
    component: ComponentDomainModel,
    isAlreadyLoaded: Boolean
  ) {
    val body = LoadAgendaComponentDomainBody(
      eventId = component.eventId,
      componentId = component.id
    )
    val disposable = _loadAgendaComponentUseCase
      .execute(body)
      .run {
        if (isAlreadyLoaded)
          subscribe(::ignoreComponentLoaded, ::handleLoadError)
        else
          subscribeWith(object : NetworkResultObserver<Boolean>(
            errorHandler,
            offlineErrorHandler,
            _mode = NetworkObserverMode.ALL
          ) {})
      }
    disposables.add(disposable)
  }

  private fun ignoreComponentLoaded(isAlreadyLoaded: Boolean) {
    // nothing to do here
  }

  private fun ignoreComponentError(throwable: Throwable) {
    // nothing to do here
  }

  /**
   * The loaded-check runs first. If the check itself fails, the error is swallowed and no load
   * starts.
   */
  fun loadComponentData(component: ComponentDomainModel) {
    val disposable = _checkIfComponentDataIsLoadedUseCase
      .checkDataLoaded(DomainRequest(component))
      .subscribe(
        { isAlreadyLoaded -> handleComponentLoadCheck(component, isAlreadyLoaded) },
        { throwable -> ignoreComponentError(throwable) }
      )
    disposables.add(disposable)
  }

  private fun handleLoadError(throwable: Throwable) {
    errorHandler.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
  }

  /**
   * Days are matched by id. For example, with sessionDays holding days 3 and 4 and day 4 selected,
   * only day 4's sessions are mapped into hour sections. An empty Optional or no match yields an
   * empty list.
   */
  private fun findDaySessions(selectedDay: Optional<EventDayDomainModel>): List<ScheduleItem> =
    sessionDays.value
      ?.find { sessionDay -> sessionDay.day.id == selectedDay.value?.id }
      ?.agendaSessions
      ?.let { UIMapper.toSessionsItemListWithHourSections(it) }
      ?: emptyList()

  /**
   * Each emission is compared by the key from buildComponentIds. The default component is picked
   * in doOnNext, before the list reaches LiveData.
   */
  private fun observeComponentsForEvent(eventId: Int): LiveData<List<ComponentDomainModel>> {
    return _observeAgendaComponentsUseCase
      .execute(ObserveAgendaComponentsDomainBody(eventId = eventId))
      .distinctUntilChanged { agendaComponents ->
        buildComponentIds(agendaComponents)
      }
      .doOnNext { agendaComponents ->
        selectDefaultComponent(agendaComponents)
      }
      .toLiveData(BackpressureStrategy.LATEST)
  }

  private fun buildComponentIds(agendaComponents: List<ComponentDomainModel>): StringBuilder =
    StringBuilder().apply {
      agendaComponents.forEach { component ->
        append(component.id)
      }
    }

  /**
   * The default is set only when nothing is selected yet and the list is non-empty. For [A,
   * B(default), C] it selects B; with no default it selects C, the last one.
   */
  private fun selectDefaultComponent(agendaComponents: List<ComponentDomainModel>) {
    if (selectedComponent.value == null && agendaComponents.isNotEmpty()) {
      selectedComponent.value = agendaComponents.firstOrNull { it.isDefault }
        ?: agendaComponents.last()
    }
  }

  /**
   * Keeps only days that have sessions, orders them by ComparableUtils.compare on their dates, and
   * marks the day whose id matches the selection.
   */
  private fun mapToSessionItems(selectedDay: Optional<EventDayDomainModel>): List<DayItem> =
    sessionDays.value
      ?.filter { it.agendaSessions.isNotEmpty() }
      ?.map { it.day }
      ?.sortedWith { d1, d2 ->
        ComparableUtils.compare(DateTime(d1.date), DateTime(d2.date))
      }
      ?.map {
        if (it.id == selectedDay.value?.id)
          DayItem.SelectedDay(it)
        else
          DayItem.UnselectedDay(it)
      }
      ?: emptyList()

  /**
   * Runs after each list is passed on, then updates selectedDay from that list.
   */
  private fun observeSessionsForComponent(component: ComponentDomainModel): LiveData<List<DayWithAgendaSessions>> =
    _observeAgendaSessionsUseCase
      .execute(ObserveAgendaSessionsDomainBody(componentId = component.id))
      .doAfterNext { daysWithAgendaSessions ->
        updateDaysWithSessions(daysWithAgendaSessions)
      }
      .toLiveData(BackpressureStrategy.LATEST)

  /**
   * If the current day is absent from the days that have sessions and such days exist,
   * findEventDay picks one using the stored time zone. For example, selection 5 with days [3, 4]
   * triggers a new pick. If there are no days, selectedDay becomes empty; otherwise the same day
   * is re-posted so the mapped lists recompute.
   */
  private fun updateDaysWithSessions(daysWithAgendaSessions: List<DayWithAgendaSessions>) {
    val days = daysWithAgendaSessions
      .filter { it.agendaSessions.isNotEmpty() }
      .map { it.day }
    if (selectedDay.value?.value?.let { selectedDay -> days.find { it.id == selectedDay.id } } == null
      && days.isNotEmpty()
    ) {
      // The time zone is asserted non-null and throws if it is not stored.
      val day = DateFormatter.findEventDay(days, _storageRepository.timeZone!!, true)
      selectedDay.postValue(Optional(day))
    } else if (days.isEmpty()) {
      selectedDay.postValue(Optional(null))
    } else {
      selectedDay.postValue(selectedDay.value)
    }
  }

  fun getSelectedComponentId(): Int? = selectedComponent.value?.id

  /**
   * Only the event id is used; this call starts the components stream.
   */
  fun selectAdminComponent(adminComponent: ComponentDomainModel) {
    eventId.value = adminComponent.eventId
  }

  override fun onCleared() {
    disposables.dispose()
    super.onCleared()
  }

  /**
   * Returns early while components are unloaded or empty, or when the position's component is
   * already selected. The position must be within 0 until size. Otherwise it selects that
   * component, which restarts the sessions stream, and loads its data.
   */
  fun selectComponent(componentPosition: Int) {
    val components = components.value
      ?: return
    if (components.isEmpty())
      return
    if (selectedComponent.value?.id == components[componentPosition].id)
      return
    selectedComponent.value = components[componentPosition]
    loadComponentData(components[componentPosition])
  }

  fun selectDay(day: EventDayDomainModel) {
    selectedDay.value = Optional(day)
    // Re-posting the unchanged component re-subscribes sessionDays, and updateDaysWithSessions
    // then keeps this day if it has sessions.
    selectedComponent.postValue(selectedComponent.value)
  }

  /**
   * Returns the instance from the current components list matching the selected id, or null if no
   * component is selected, the list is unloaded, or no id matches.
   */
  fun findSelectedComponent(): ComponentDomainModel? {
    return getSelectedComponentId()
      ?.let { componentId ->
        components.value
          ?.find { it.id == componentId }
      }
  }
}
