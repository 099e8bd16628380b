/*
 * Holds the state of a schedule screen: a list of schedule days, the selected day, and filter
 * items that decide which entries of that day are shown. Emissions from _observeMyScheduleUseCase
 * go through onMyScheduleLoaded, which reconciles the selected day and the filters before
 * publishing the schedule. agendaItems (the day list) and dayItems (the selected day's visible
 * entries) are then recomputed from the shared state in filters, schedule and
 * _currentlySelectedDayLiveData. The other public methods start RxJava requests for loading,
 * session deselection, meeting deletion, component lookups and inbox lookups, whose results are
 * posted as one-off UI models on events or as errors on error. refresh(eventId) starts observation
 * and loading, and every subscription goes into one CompositeDisposable that onCleared releases.
 */
package com.quaderel.app.ui.event.agenda.myschedule

import agenda2.HandleAgendaSessionSelectionDomainBody
import agenda2.HandleAgendaSessionSelectionUseCase
import agenda4.AgendaSessionDomainModel
import agenda4.EventDayDomainModel
import analytics.AppAnalytics
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.agenda.AgendaWithPelraVanUseCase
import app.agenda.SaveSessionUpdatesUseCase
import app.pelravan.body.DeletePelraVanMeetingDomainBody as DeletePelraVanMeetingBody
import app.pelravan.body.GetPelraVanComponentForMeetingDomainBody as GetPelraVanComponentForMeetingBody
import app.pelravan.body.LoadPelraVanMeetingsFromEventDomainBody as LoadPelraVanMeetingsFromEventBody
import app.calendar.day.DayItem
import app.datetime.DateFormatter
import app.livedata.SingleEventLiveData
import app.optional.Optional
import app.schedule.model.AgendaItem
import app.schedule.model.MyScheduleDomainModel
import pelravan.CancelPelraVanReminderUseCase
import pelravan.CheckPelraVanMeetingsUseCase
import pelravan.LoadPelraVanComponentUseCase
import pelravan.SaveAgendaSessionUseCase
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.user.UserDomainModel
import inbox.GetInboxThreadByRecipientsUseCase
import inbox.InboxItemUIModel
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import repository.EventSettings

class MyScheduleViewModel(
    private val _context: Context,
    private val _loadMyScheduleUseCase: SaveSessionUpdatesUseCase,
    private val _observeMyScheduleUseCase: AgendaWithPelraVanUseCase,
    private val _handleAgendaSessionSelectionUseCase: HandleAgendaSessionSelectionUseCase,
    private val _storageRepository: EventSettings,
    private val _deletePelraVanMeetingUseCase: CancelPelraVanReminderUseCase,
    private val _getInboxThreadIfExistsUseCase: GetInboxThreadByRecipientsUseCase,
    private val _getPelraVanComponentForMeetingUseCase: LoadPelraVanComponentUseCase,
    private val _loadPelraVanMeetingsFromEventUseCas: CheckPelraVanMeetingsUseCase,
    _joinPelraVanVideoCallUseCase: SaveAgendaSessionUseCase,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val events = SingleEventLiveData<MyScheduleUIModel>()
    val filterState = MutableLiveData<MyScheduleUIModel.FiltersStateUpdate>()
    val filtersEvent = MutableLiveData<MyScheduleUIModel.ShowFilterPopup>()

    val error: NetworkLiveData = NetworkLiveData()
    val message = NetworkLiveData()

    /**
     * Shared filter state: updateFilters and setFilters write it, isItemVisible reads it while day
     * items are built, and openFilters hands it to the popup.
     */
    private var filters = listOf<FilterItem>()
    private val schedule = MutableLiveData<List<MyScheduleDomainModel>>()
    /**
     * Starts as Optional(null), and every write in this class assigns an Optional; the !! in
     * currentlySelectedDay depends on this.
     */
    private val _currentlySelectedDayLiveData: MutableLiveData<Optional<EventDayDomainModel>> =
        MutableLiveData<Optional<EventDayDomainModel>>().apply { value = Optional(null) }

    /**
     * Marks which day is selected, so it must be recomputed whenever the selection changes;
     * setSelectedDay re-emits schedule to force that.
     */
    val agendaItems: LiveData<List<DayItem>> =
        Transformations.map(schedule) { mySchedule -> buildMyScheduleItems(mySchedule) }

    /**
     * Ignores the emitted day and rebuilds from schedule.value and filters, so re-emitting the
     * same day through refreshSelectedDay is enough to apply new data or new filters.
     */
    val dayItems: LiveData<List<MyScheduleItem>> = Transformations.map(_currentlySelectedDayLiveData) {
        buildSelectedDayItems()
    }

    private val currentlySelectedDay: Optional<EventDayDomainModel>
        get() = _currentlySelectedDayLiveData.value!!

    /**
     * An item is shown only when a filter with its id exists and is checked; a missing filter or
     * any other item kind hides it. Example: a session whose pathTag id is 7 needs a checked
     * filter with id "7".
     */
    private fun isItemVisible(item: AgendaItem): Boolean {
        return when (item) {
            is AgendaItem.PelraVanMeetingItem -> {
                filters.firstOrNull { it.id == "my_schedule_bm_filter" }?.isChecked ?: false
            }

            is AgendaItem.AgendaSessionItem -> {
                filters.firstOrNull { it.id == item.agendaSession.pathTag.id.toString() }
                    ?.isChecked ?: false
            }

            else -> false
        }
    }

    private fun loadPelraVanMeetings(eventId: Int) {
        disposables.add(_loadPelraVanMeetingsFromEventUseCas.buildUseCaseObservable(
            LoadPelraVanMeetingsFromEventBody(eventId)
        ).subscribe({
            onPelraVanLoaded(it)
        }, {
            onLoadError(it)
        }))
    }

    /**
     * Authentication failures are dropped silently; any other error is posted with offline
     * handling turned off.
     */
    private fun onLoadError(throwable: Throwable) {
        if (throwable !is RestApiException.NotAuthenticatedException) {
            error.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
        }
    }

    private fun onPelraVanLoaded(either: Boolean) {
        // no-op
    }

    private fun observeMyScheduleChanges() {
        disposables.add(_observeMyScheduleUseCase.getAgendaAndMeetings().subscribe {
            onMyScheduleLoaded(it)
        })
    }

    /**
     * Selection and filters are reconciled before the schedule is published because the
     * agendaItems mapping reads the selected day. The final re-emit rebuilds dayItems against the
     * new schedule, since a day change in updateSelectedDay may already have fired before
     * schedule.value was set.
     */
    private fun onMyScheduleLoaded(schedule: List<MyScheduleDomainModel>) {
        updateSelectedDay(schedule)
        updateFilters(schedule)
        this.schedule.value = schedule
        refreshSelectedDay()
    }

    // Re-emits the current day so that the day items are rebuilt
    fun refreshSelectedDay() {
        _currentlySelectedDayLiveData.value = _currentlySelectedDayLiveData.value
    }

    /**
     * Sends the session with isSelected false; on success only a leave event is logged to
     * analytics.
     */
    fun updateSessionSelection(userId: Int, session: AgendaSessionDomainModel) {
        disposables.add(
            _handleAgendaSessionSelectionUseCase.createObservable(
                HandleAgendaSessionSelectionDomainBody(
                    eventId = userId,
                    componentId = session.agendaComponentId,
                    session = session,
                    isSelected = false
                )
            ).subscribe(
                { onSessionAddedToCalendar(session, it) },
                { onSessionError(it) })
        )
    }

    private fun onSessionAddedToCalendar(
        session: AgendaSessionDomainModel,
        isBookmarked: Boolean,
    ) {
        AppAnalytics.logLeaveAgendaSession(session.agendaComponentId, session.id)
    }

    private fun onSessionError(throwable: Throwable) {
        error.postError(throwable)
    }

    fun loadPelraVanComponent(pelraVanMeeting: PelraVanMeetingDomainModel) {
        disposables.add(
            _getPelraVanComponentForMeetingUseCase.buildObservable(
                GetPelraVanComponentForMeetingBody(pelraVanMeeting.id)
            ).subscribe({
                onPelraVanComponentLoaded(pelraVanMeeting, it)
            }, {
                onComponentError(it)
            })
        )
    }

    private fun onPelraVanComponentLoaded(
        pelraVanMeeting: PelraVanMeetingDomainModel,
        component: ComponentDomainModel,
    ) {
        // The other participant is whichever side is not the stored user. With stored id 5, a
        // meeting from 5 to 9 yields user 9, and a meeting from 9 to 5 also yields user 9.
        val otherUser = if (pelraVanMeeting.fromUser.id == _storageRepository.getUserId()) {
            pelraVanMeeting.toUser
        } else {
            pelraVanMeeting.fromUser
        }
        events.postValue(
            MyScheduleUIModel.ReschedulePelraVanMeeting(
                component,
                pelraVanMeeting,
                otherUser
            )
        )
    }

    private fun onComponentError(error: Throwable) {
        // no-op
    }

    /**
     * Keeps the current selection while its id is still among the days. Otherwise it picks a day
     * through DateFormatter.findEventDay with the stored timezone, and it clears the selection
     * when there are no days. Example: a selected id of 3 with days 1, 2 and 3 is left unchanged,
     * while days 1 and 2 trigger findEventDay.
     */
    private fun updateSelectedDay(agendaSchedule: List<MyScheduleDomainModel>) {
        val days = agendaSchedule.map { it.day }
        val selectedDay = days.firstOrNull { currentlySelectedDay.value?.id == it.id }
        if (selectedDay == null && days.isNotEmpty()) {
            val day =
                DateFormatter.findEventDay(days, _storageRepository.getTimezone()!!, true)
            _currentlySelectedDayLiveData.value = Optional(day)
        } else if (days.isEmpty()) {
            _currentlySelectedDayLiveData.value = Optional(null)
        }
    }

    /**
     * Builds one filter per distinct id from the items of every day and reuses the previous
     * FilterItem with the same id, so its checked state survives reloads. Ids that are no longer
     * present are dropped, and the result is sorted by name.
     */
    private fun updateFilters(agendaSchedule: List<MyScheduleDomainModel>) {
        val allItems = agendaSchedule.flatMap { it.items }
        filters = UIMapper.toPelraVanFilters(_context, allItems)
            .distinctBy { it.id }
            .map { item -> filters.firstOrNull { it.id == item.id } ?: item }
            .sortedWith(FilterItemComparator())
    }

    fun publishFilterState() {
        filterState.postValue(MyScheduleUIModel.FiltersStateUpdate(hasActiveFilters()))
    }

    /**
     * True when at least one filter is unchecked, meaning some items are hidden; an empty filter
     * list gives false.
     */
    private fun hasActiveFilters(): Boolean {
        return filters.any { !it.isChecked }
    }

    /**
     * Publishes the new filter state and re-emits the day so visibility is reapplied to the
     * current day's items.
     */
    fun setFilters(filters: List<FilterItem>) {
        this.filters = filters
        publishFilterState()
        refreshSelectedDay()
    }

    /**
     * The day must be set before schedule is re-emitted, because the agendaItems mapping reads it
     * to choose SelectedDay or UnselectedDay.
     */
    fun setSelectedDay(day: EventDayDomainModel) {
        _currentlySelectedDayLiveData.value = Optional(day)
        schedule.value = schedule.value
    }

    fun openUserInbox(user: UserDomainModel) {
        disposables.add(
            _getInboxThreadIfExistsUseCase.execute(listOf(user.id))
                .subscribe(
                    { onUserPelraVanLoaded(user, it) },
                    { onUserError(it) }
                )
        )
    }

    private fun onUserPelraVanLoaded(
        user: UserDomainModel,
        inboxThread: Optional<InboxItemUIModel>,
    ) {
        if (inboxThread.value == null) {
            events.postValue(MyScheduleUIModel.InboxThreadDoesNotExist(user))
        } else {
            events.postValue(MyScheduleUIModel.InboxThreadAlreadyExists(user, inboxThread.value!!))
        }
    }

    private fun onUserError(throwable: Throwable) {
        error.postError(throwable)
    }

    /**
     * Produces one DayItem per schedule entry, in schedule order; if no id matches the selection,
     * every day is unselected.
     */
    private fun buildMyScheduleItems(mySchedule: List<MyScheduleDomainModel>): List<DayItem> {
        val items = mutableListOf<DayItem>()
        return items.apply {
            val days = mySchedule.map { it.day }
            addAll(days.map {
                val isSelectedDay = currentlySelectedDay.value?.id == it.id
                if (isSelectedDay) {
                    DayItem.SelectedDay(it)
                } else {
                    DayItem.UnselectedDay(it)
                }
            })
        }
    }

    /**
     * An unset schedule, a selected day missing from the schedule, or a null timezone each give an
     * empty list. The getTimezone value, named eventId here, is passed as the second argument to
     * UIMapper.toMyScheduleItems.
     */
    private fun buildSelectedDayItems(): List<MyScheduleItem> {
        val visibleItems = schedule.value
            ?.firstOrNull { it.day.id == currentlySelectedDay.value?.id }
            ?.items
            ?.filter { isItemVisible(it) }
            .orEmpty()
        return _storageRepository.getTimezone()
            ?.let { eventId ->
                UIMapper.toMyScheduleItems(
                    _context,
                    eventId,
                    _storageRepository.getUserId(),
                    visibleItems
                )
            }
            .orEmpty()
    }

    /**
     * Does nothing when no user id is stored; both result handlers are no-ops.
     */
    fun loadMySchedule() {
        if (_storageRepository.getUserId() != null) {
            disposables.add(
                _loadMyScheduleUseCase.saveUpdates().subscribe({
                    onMyScheduleRefreshed(it)
                }, {
                    onMyScheduleError(it)
                })
            )
        }
    }

    private fun onMyScheduleRefreshed(eventResult: Boolean) {
        // no-op
    }

    private fun onMyScheduleError(it: Throwable) {
        // no-op
    }

    /**
     * Starts observing schedule changes before triggering the load and the meeting check, and adds
     * all of them to the shared disposables.
     */
    fun refresh(eventId: Int) {
        observeMyScheduleChanges()
        loadMySchedule()
        loadPelraVanMeetings(eventId)
    }

    /**
     * Posts no popup while no filters have been built.
     */
    fun openFilters() {
        if (filters.isNotEmpty()) {
            filtersEvent.postValue(MyScheduleUIModel.ShowFilterPopup(filters))
        }
    }


    /**
     * Hands error and message to the observer, and posts MeetingDeleted whenever a value arrives,
     * whatever the boolean.
     */
    fun deletePelraVanMeeting(
        eventId: Int,
        meeting: PelraVanMeetingDomainModel,
    ) {
        _deletePelraVanMeetingUseCase.buildObservable(
            DeletePelraVanMeetingBody(eventId, meeting.componentId, meeting.id)
        ).run {
            disposables.add(
                subscribeWith(object : NetworkResultObserver<Boolean>(error, message) {
                    override fun onValueReceived(data: Boolean) {
                        events.postValue(MyScheduleUIModel.MeetingDeleted)
                    }
                })
            )
        }
    }

    /**
     * Disposing here stops every subscription added above once the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
