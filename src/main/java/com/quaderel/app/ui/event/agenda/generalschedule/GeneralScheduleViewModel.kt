/*
 * Drives an agenda screen from a chosen event id down to the session list shown for one day.
 * Posting an event id makes `components` observe that event's components and pick one as
 * `selectedComponent`, which starts loading its data. `selectedComponent` in turn feeds the
 * day/session stream (`agendaDays`) and the banner stream. After each `agendaDays` emission,
 * `selectedDay` is re-posted, and that drives both the sorted day strip and the filtered,
 * hour-sectioned session list. Building that session list also rebuilds `filters` as a side
 * effect. Every Rx subscription goes into `compositeDisposable`, which is cleared in `onCleared`.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import agenda.LoadAgendaComponentDomainBody
import agenda.ObserveAgendaComponentsDomainBody
import agenda.ObserveAgendaSessionsDomainBody
import agenda4.AgendaSessionDomainModel
import agenda4.EventDayDomainModel
import agenda4.SaveFiltersUseCase
import agenda4.ScheduleItem
import agenda.LoadAgendaComponentUseCase
import agenda.ObserveAgendaComponentsUseCase
import agenda.ObserveAgendaSessionsUseCase
import analytics.AppAnalytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import banner.BannerPlacement
import banner.domain.ObserveBannersFromComponentDomainBody
import app.banner.GetBannerStreamUseCase
import app.calendar.day.DayItem
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.extension.toLiveData
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.exceptions.RestApiException
import app.navigation.directions.AppConfig
import app.datetime.DateFormatter
import app.event.components.FilterOption as FilterableItem
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import app.optional.Optional
import org.joda.time.DateTime
import repository.EventSettings
import request.DomainRequest
import agenda2.HandleAgendaSessionSelectionDomainBody
import agenda2.HandleAgendaSessionSelectionUseCase
import app.validation.core.ValueChecker

class GeneralScheduleViewModel(
    private val storageRepository: EventSettings,
    private val checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val loadAgendaComponentUseCase: LoadAgendaComponentUseCase,
    private val observeAgendaSessionsUseCase: ObserveAgendaSessionsUseCase,
    private val observeAgendaComponentsUseCase: ObserveAgendaComponentsUseCase,
    private val handleAgendaSessionSelectionUseCase: HandleAgendaSessionSelectionUseCase,
    private val saveAgendaFiltersUseCase: SaveFiltersUseCase,
    private val observeBannersFromComponentUseCase: GetBannerStreamUseCase,
    private val agendaSharedPreferencesRepository: ValueChecker
) : ViewModel() {

    /**
     * Set only through `selectEventId` when `AppConfig.isPreselectionEnabled` is false; while
     * null, the component flagged `isDefault` is picked instead.
     */
    private var preselectedComponentId: Int? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * Carries one-shot UI actions: dismissing filters, reloading filters and scrolling to top.
     */
    private val events = SingleEventLiveData<GeneralScheduleEvent>()

    /**
     * Receives load failures through `NetworkResultObserver` and `onLoadError`, and also any
     * session selection errors that are not mapped to a UI action.
     */
    private val errorHandler = NetworkLiveData()

    private val offlineErrorHandler = NetworkLiveData()

    private val filtersEvents = MutableLiveData<GeneralScheduleEvent.ShowFilterPopup>()

    private val filterStateEvents = MutableLiveData<GeneralScheduleEvent.FiltersStateUpdate>()

    /**
     * Replaced wholesale by `updateFilters` each time `sessionListItems` recomputes, and by
     * `applyFilters`; `isFilterSelected` and `hasActiveFilters` read it.
     */
    private var filters: List<FilterItem> = emptyList()
    private val selectedEventId = MutableLiveData<Int>()
    /**
     * `switchMap` drops the previous component stream whenever a new event id is posted;
     * `distinctUntilChanged` skips emissions equal to the last list.
     */
    private val components = selectedEventId.switchMap { eventId ->
        observeAgendaComponentsUseCase.execute(
            ObserveAgendaComponentsDomainBody(eventId)
        )
            .distinctUntilChanged()
            .doOnNext { components ->
                if (selectedComponent.value == null) {
                    if (components.isNotEmpty()) {
                        // Example: preselected id 7 with components [3, 7, 9] gives 7; preselected
                        // id 5 finds nothing and falls back to the last one, 9. With no
                        // preselection, the first `isDefault` component wins, otherwise again the
                        // last.
                        val selectedComponent = components.find {
                            if (preselectedComponentId == null) {
                                it.isDefault
                            } else {
                                it.id == preselectedComponentId
                            }
                        } ?: components.last()

                        // `postValue` lands later on the main thread, so the component is passed
                        // to `loadComponent` directly rather than read back from
                        // `selectedComponent`.
                        this.selectedComponent.postValue(selectedComponent)
                        loadComponent(selectedComponent)
                    }
                }
            }
            .toLiveData(BackpressureStrategy.LATEST)
    }
    private val selectedComponent = MutableLiveData<ComponentDomainModel>()
    /**
     * Re-subscribes to the sessions of each newly set component; `doAfterNext` reconciles
     * `selectedDay` against the days just emitted.
     */
    private val agendaDays = selectedComponent.switchMap { component ->
        observeAgendaSessionsUseCase.execute(
            ObserveAgendaSessionsDomainBody(component.id)
        )
            .doAfterNext { sessionDays ->
                val eventDays = sessionDays.filter { it.agendaSessions.isNotEmpty() }
                    .map { it.day }
                // Only days that have at least one session count, and the current day is kept if
                // its id is still among them.
                eventDays
                    .firstOrNull { it.id == selectedDay.value?.value?.id }
                    .let {
                        // Example: days [A, B] with C selected gives the day found by
                        // `DateFormatter.findEventDay`; no days gives an empty `Optional`; A
                        // selected re-posts A.
                        if (it == null && eventDays.isNotEmpty()) {
                            // The selected day is gone, pick the event's day instead
                            val event = storageRepository.getSelectedEvent()!!
                            selectedDay.postValue(
                                Optional(
                                    DateFormatter.findEventDay(eventDays, event, true)
                                )
                            )
                        } else if (eventDays.isEmpty()) {
                            selectedDay.postValue(Optional(null))
                        } else {
                            // Re-posting the same value still notifies observers, so `agendaItems`
                            // and `sessionListItems` recompute against the new `agendaDays` value.
                            selectedDay.postValue(selectedDay.value)
                        }
                    }
            }
            .toLiveData(BackpressureStrategy.LATEST)
    }

    private val selectedDay = MutableLiveData<Optional<EventDayDomainModel>>()
    /**
     * Reads `agendaDays.value` rather than observing it, so this stays empty until `agendaDays`
     * has produced a value and `selectedDay` changes afterwards.
     */
    private val agendaItems = selectedDay.map { selected ->
        agendaDays.value?.let { days ->
            val sortedDays = days.filter { it.agendaSessions.isNotEmpty() }
                .map { it.day }
                .sortedWith { day1, day2 -> DateTime(day1.date).compareTo(DateTime(day2.date)) }
                .map {
                    // Matching is by id, so an empty `Optional` leaves every day unselected.
                    if (it.id == selected.value?.id) DayItem.SelectedDay(it) else DayItem.UnselectedDay(it)
                }

            sortedDays
        } ?: emptyList()
    }
    /**
     * Each recompute first resets `filters` from the day's sessions and the saved checked state,
     * and then keeps only the sessions whose filter item is checked.
     */
    private val sessionListItems = selectedDay.map { selected ->
        agendaDays.value?.firstOrNull { it.day.id == selected.value?.id }
            ?.agendaSessions?.let { sessions ->
                updateFilters(sessions)
                UIMapper.toSessionsItemListWithHourSections(
                    sessions.filter { session ->
                        isFilterSelected(session)
                    }
                )
            } ?: emptyList()
    }
    /**
     * Banners follow the selected component; `distinctUntilChanged` suppresses repeated identical
     * lists.
     */
    private val banners = selectedComponent.switchMap { component ->
        observeBannersFromComponentUseCase.execute(
            ObserveBannersFromComponentDomainBody(component.id)
        )
            .distinctUntilChanged()
            .toLiveData(BackpressureStrategy.LATEST)
    }
    /**
     * A fresh random top banner is drawn on each `banners` emission; the result is an empty
     * `Optional` when none has top placement.
     */
    private val topBanner = banners.map { banners ->
        banners.filter {
            it.placement == BannerPlacement.TopPlacement
        }.let {
            if (it.isNullOrEmpty()) {
                Optional(null)
            } else {
                Optional(it.random())
            }
        }
    }
    /**
     * Same random choice as the top banner, restricted to bottom placement.
     */
    private val bottomBanner = banners.map { banners ->
        banners.filter {
            it.placement == BannerPlacement.BottomPlacement
        }.let {
            if (it.isNullOrEmpty()) {
                Optional(null)
            } else {
                Optional(it.random())
            }
        }
    }

    /**
     * First asks whether the component's data is already stored; the answer decides how load
     * errors are routed in the private overload.
     */
    fun loadComponent(component: ComponentDomainModel) {
        compositeDisposable.add(
            checkIfComponentDataIsLoadedUseCase.checkDataLoaded(DomainRequest(component))
                .subscribe(
                    {
                        // Failures of this check go to `onLoadError` without `onLoad`, and that
                        // method drops them.
                        loadComponent(component, loaded = it)
                    },
                    {
                        onLoadError(it)
                    }
                )
        )
    }

    /**
     * Already-loaded data refreshes in the background, and only its errors reach `errorHandler` in
     * `WITHOUT_OFFLINE` mode. The first load hands both handlers to `NetworkResultObserver` in
     * `ALL` mode.
     */
    private fun loadComponent(component: ComponentDomainModel, loaded: Boolean) {
        val disposable = loadAgendaComponentUseCase.execute(
            LoadAgendaComponentDomainBody(
                component.eventId,
                component.id
            )
        ).let {
            if (loaded) {
                it.subscribe(
                    {
                        onComponentLoaded(it)
                    },
                    {
                        onLoadError(it, onLoad = true)
                    }
                )
            } else {
                it.subscribeWith(
                    object : NetworkResultObserver<Boolean>(
                        errorHandler,
                        offlineErrorHandler,
                        NetworkObserverMode.ALL
                    ) {}
                )
            }
        }
        compositeDisposable.add(disposable)
    }

    private fun onComponentLoaded(result: Boolean?) {
        // Do nothing
    }

    /**
     * Only errors flagged `onLoad` are posted.
     */
    private fun onLoadError(throwable: Throwable, onLoad: Boolean = false) {
        if (onLoad) {
            errorHandler.postError(
                throwable,
                NetworkObserverMode.WITHOUT_OFFLINE
            )
        } else {
            // Do nothing
        }
    }

    override fun onCleared() {
        // `clear` disposes every tracked subscription while keeping the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * No-op while no component is selected.
     */
    fun reloadComponent() {
        selectedComponent.value?.let {
            loadComponent(it)
        }
    }

    fun selectEventId(eventId: Int, componentId: Int) {
        if (!AppConfig.isPreselectionEnabled) {
            this.preselectedComponentId = componentId
        }
        // A new event id restarts the `components` stream and its component picking.
        this.selectedEventId.postValue(eventId)
    }

    fun selectDay(day: EventDayDomainModel) {
        selectedDay.postValue(Optional(day))
        // Assigning `selectedComponent` its own value re-fires both `switchMap`s, so sessions and
        // banners are re-subscribed; `setValue` requires the main thread.
        selectedComponent.value = selectedComponent.value
    }

    fun selectComponent(position: Int) {
        val components = components.value ?: return

        // Precondition: `position` must index `components`, otherwise this throws. Selecting the
        // already selected component does nothing.
        if (components.isEmpty() || selectedComponent.value?.id == components[position].id) {
            return
        }

        events.postValue(GeneralScheduleEvent.DismissFilters)

        val component = components[position]
        selectedComponent.postValue(component)

        loadComponent(component)
    }

    fun setSessionFavourite(session: AgendaSessionDomainModel, isFavourite: Boolean) {
        // Does nothing when the selected component id is not found in `components`.
        findSelectedComponent()?.let { component ->
            compositeDisposable.add(
                handleAgendaSessionSelectionUseCase.createObservable(
                    HandleAgendaSessionSelectionDomainBody(
                        component.eventId,
                        session.agendaComponentId,
                        session,
                        isFavourite
                    )
                ).subscribe(
                    { result -> syncSessionCalendarEvent(isFavourite, session, result) },
                    { error -> handleSessionSelectionError(error) }
                )
            )
        }
    }

    /**
     * `result` is not read; only the attend or leave analytics event is logged, according to
     * `isFavourite`.
     */
    private fun syncSessionCalendarEvent(
        isFavourite: Boolean,
        session: AgendaSessionDomainModel,
        result: Boolean
    ) {
        if (isFavourite) {
            AppAnalytics.logAttendAgendaSession(session.agendaComponentId, session.id)
        } else {
            AppAnalytics.logLeaveAgendaSession(session.agendaComponentId, session.id)
        }
    }

    private fun handleSessionSelectionError(throwable: Throwable) {
        // Each REST error code is handled separately, so several unmapped codes post the same
        // throwable once each.
        if (throwable is RestApiException.RequestException) {
            throwable.restErrors.forEach { error ->
                when (error.code) {
                    "buy_ticket.session_limit_places_exceeded" ->
                        events.postValue(GeneralScheduleEvent.ReloadFilters)

                    "buy_ticket.you_have_ticket_for_this_session" -> {
                        // Already attending, nothing to report
                    }

                    else -> errorHandler.postError(throwable)
                }
            }
        } else if (throwable is IllegalStateException) {
            // An `IllegalStateException` leads to a scroll-to-top action instead of an error.
            events.postValue(GeneralScheduleEvent.ScrollToTop)
        } else {
            errorHandler.postError(throwable)
        }
    }

    fun applyFilters(filters: List<FilterItem>) {
        // After the filters are saved, re-posting `selectedDay` recomputes `sessionListItems`,
        // which rebuilds `filters` from the stored checked state.
        compositeDisposable.add(
            saveAgendaFiltersUseCase.execute(
                UIMapper.toSearchFilterModels(filters)
            ).subscribe { _ -> selectedDay.postValue(selectedDay.value) }
        )

        // Assigned right away so `hasActiveFilters` reflects the new list before the save
        // completes.
        this.filters = filters
        filterStateEvents.postValue(
            GeneralScheduleEvent.FiltersStateUpdate(areFiltersApplied = hasActiveFilters())
        )
    }

    fun publishFilters() {
        // No popup before any session list has produced filters.
        if (filters.isNotEmpty()) {
            filtersEvents.postValue(GeneralScheduleEvent.ShowFilterPopup(filters))
        }
    }

    fun refreshFilterState() {
        filterStateEvents.postValue(
            GeneralScheduleEvent.FiltersStateUpdate(areFiltersApplied = hasActiveFilters())
        )
    }

    /**
     * Returns the index of the first session whose end is after now, or 0. Example: [header,
     * session ending 10:00, session ending 12:00] at 11:00 gives 2.
     */
    fun findNextSessionIndex(sessionListItems: List<ScheduleItem>): Int {
        val currentTimeStamp = DateTime().millis
        sessionListItems.forEachIndexed { index, item ->
            if (item is ScheduleItem.SessionItem && item.session.dateEndTimestamp > currentTimeStamp) {
                return index
            }
        }
        return 0
    }

    fun findSelectedComponent(): ComponentDomainModel? {
        // Null when nothing is selected or when `components` has no value or no matching id.
        return getSelectedComponentId()?.let { id ->
            components.value?.find {
                it.id == id
            }
        }
    }

    /**
     * Matches the argument against component ids and returns null when nothing matches or
     * `components` has no value.
     */
    fun getComponentPosition(eventDayId: Int): Int? {
        return components.value?.indexOfFirst {
            it.id == eventDayId
        }?.takeIf {
            it >= 0
        }
    }

    // Rebuilds the filter list from the sessions, restoring the saved checked state
    private fun updateFilters(sessions: List<AgendaSessionDomainModel>) {
        // `distinctBy` keeps the first item per id; the checked state comes from
        // `agendaSharedPreferencesRepository.isValidText` for each id.
        this.filters = sessions
            .map { UIMapper.toFilterItem(it) }
            .distinctBy { item -> item.id }
            .sortedWith(FilterItemComparator()).onEach {
                it.isChecked =
                    agendaSharedPreferencesRepository.isValidText(it.id)
            }
    }

    private fun hasActiveFilters(): Boolean {
        return filters.any { it.isChecked }
    }

    /**
     * A session whose filter id has no item in `filters` counts as unselected.
     */
    private fun isFilterSelected(it: FilterableItem): Boolean {
        return filters.find { filterItem ->
            filterItem.id == it.filterId
        }?.isChecked ?: false
    }

    fun getComponents() = components

    fun getSelectedComponentId() = selectedComponent.value?.id

    fun getSelectedComponent() = selectedComponent

    fun getAgendaItems() = agendaItems

    fun getAgendaDays() = agendaDays

    fun getFiltersEvents() = filtersEvents

    fun getFilterStateEvents() = filterStateEvents

    fun getOfflineErrorHandler() = offlineErrorHandler

    fun getErrorHandler() = errorHandler

    fun getSessionListItems() = sessionListItems

    fun getEvents() = events

    fun getTopBanner() = topBanner

    fun getBottomBanner() = bottomBanner
    fun getSelectedDay() = selectedDay

    private class FilterItemComparator : Comparator<FilterItem> {

        override fun compare(o1: FilterItem, o2: FilterItem): Int {
            // `compareValues` orders by name and ranks a null name before any non-null one.
            return compareValues(o1.name, o2.name)
        }
    }
}
