/*
 * Backs an attendee list for either a whole event or one agenda session, exposing a live attendee
 * stream, paging and search outcomes, and tag-based filters to the screen. setAttendeesSource must
 * be called first: it stores the source that drives the attendees switchMap and starts the tag
 * load that fills the filter list. The fetch and search methods page through attendees 40 at a
 * time and report results only as AttendeesEvent values on actions, never into attendees directly.
 * Filter changes re-assign the source so the observed query is rebuilt with the current checked
 * tag ids.
 */
package com.quaderel.app.ui.event.attendees

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.attendee.domain.LoadAttendeesFromAgendaSessionDomainBody as LoadAttendeesFromAgendaSessionBody
import app.attendee.domain.LoadAttendeesFromEventDomainBody as LoadAttendeesFromEventBody
import app.attendee.domain.ObserveAttendeesFromAgendaSessionDomainBody as ObserveAttendeesFromAgendaSessionBody
import app.attendee.domain.ObserveAttendeesFromEventDomainBody as ObserveAttendeesFromEventBody
import app.livedata.SingleEventLiveData
import app.users.PagedUsersDomainModel as PagedUsers
import attendee.AttendeeAgendaUseCase
import attendee.AttendeeByEmailUseCase
import attendee.AttendeeByIdUseCase
import attendee.AttendeeSearchUseCase
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.extension.toLiveData
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.tag.usecase.GetEventTagsUseCase
import com.quaderel.domain.tag.usecase.GetSessionTagsUseCase
import event.tags.LoadEventUserTagsDomainBody
import event.tags.ObserveUserTagsDomainBody
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import user.usecase.PersonListItem

class AttendeesViewModel(
    private val _loadAttendeesFromEventUseCase: AttendeeByEmailUseCase,
    private val _loadAttendeesFromAgendaSessionUseCase: AttendeeByIdUseCase,
    private val _observeAttendeesFromEventUserCase: AttendeeSearchUseCase,
    private val _observeAttendeesFromAgendaSessionUseCase: AttendeeAgendaUseCase,
    private val _observeUserTagsUseCase: GetSessionTagsUseCase,
    private val _loadEventUserTagsUseCase: GetEventTagsUseCase,
) : ViewModel() {

    /**
     * Every subscription made here is added to this container, so disposing it in onCleared
     * cancels in-flight loads and the tag observation together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Receives each paging and search outcome posted by the notify helpers.
     */
    val actions = SingleEventLiveData<AttendeesEvent>()

    /**
     * Gets errors from both fetch observers and, with NetworkObserverMode.ALL, errors from the two
     * search methods.
     */
    val errorHandler = NetworkLiveData()

    val pageErrorHandler = NetworkLiveData()

    val searchErrorHandler = NetworkLiveData()

    /**
     * Setting this value, even to the same object, re-runs the attendees switchMap.
     */
    private val _attendeesSource = MutableLiveData<AttendeesSource>()

    /**
     * Null until the first tag load arrives; null and empty are treated differently by the filter
     * helpers and by emitSelectedFilters.
     */
    private val _filterListLiveData: MutableLiveData<List<FilterItem>> = MutableLiveData()

    val filterEvents = SingleEventLiveData<AttendeesEvent.ShowFilterPopup>()

    /**
     * Each new source value drops the previous stream and builds a new one, reading the filter ids
     * at that moment; LATEST keeps only the newest pending emission when the observer falls
     * behind.
     */
    val attendees: LiveData<List<PersonListItem>> = Transformations.switchMap(_attendeesSource) { source ->
        when (source) {
            is AttendeesSource.Event -> _observeAttendeesFromEventUserCase.buildUseCaseObservable(
                ObserveAttendeesFromEventBody(
                    eventId = source.eventId,
                    userTagIdsToFilter = getSelectedFilterIds(),
                ),
            ).toLiveData(
                    strategy = BackpressureStrategy.LATEST,
                )

            is AttendeesSource.Session -> _observeAttendeesFromAgendaSessionUseCase.buildUseCaseObservable(
                ObserveAttendeesFromAgendaSessionBody(
                    eventId = source.eventId,
                    sessionId = source.sessionId,
                    userTagIdsToFilter = getSelectedFilterIds(),
                ),
            ).toLiveData(
                    strategy = BackpressureStrategy.LATEST,
                )
        }
    }

    /**
     * A null lastAttendeeId asks for the first page; later pages pass the id reported in the last
     * MoreAttendeesLoaded event.
     */
    fun fetchEventAttendees(
        eventId: Int,
        lastAttendeeId: String?,
        isRefresh: Boolean,
    ) {
        // Errors from a first-page load (no cursor) go to the page handler and errors from a later
        // page go to the search handler; callbacks branch on isRefresh, which may differ from
        // whether a cursor was given.
        val loadSubscriber: NetworkResultObserver<PagedUsers> = object :
            NetworkResultObserver<PagedUsers>(
                errorHandler,
                if (lastAttendeeId == null) pageErrorHandler else searchErrorHandler,
                NetworkObserverMode.WITHOUT_OFFLINE,
            ) {
            override fun onErrorReceived(error: Throwable) {
                // For example, a failed refresh posts Dismiss, while a failed page load posts
                // Idle.
                if (isRefresh) {
                    notifySearchLoadFinished()
                } else {
                    notifyPageLoadFinished()
                }
            }

            override fun onValueReceived(response: PagedUsers) {
                if (isRefresh) {
                    notifySearchLoaded(response)
                } else {
                    notifyPageLoaded(response)
                }
            }
        }

        // Without a cursor the event tags are loaded first and the attendee page is only requested
        // once they succeed; a tag failure skips the page load and goes to the error callback.
        if (lastAttendeeId == null) {
            disposables.add(
                _loadEventUserTagsUseCase.execute(
                    LoadEventUserTagsDomainBody(eventId),
                )
                    .flatMap {
                        // The tag result itself is ignored; it only gates this call, and
                        // lastAttendeeId is always null on this branch.
                        _loadAttendeesFromEventUseCase.buildUseCaseSingle(
                            LoadAttendeesFromEventBody(
                                eventId = eventId,
                                limit = 40,
                                lastAttendeeId = lastAttendeeId,
                            ),
                        )
                    }
                    .subscribeWith(loadSubscriber),
            )
        } else {
            disposables.add(
                _loadAttendeesFromEventUseCase.buildUseCaseSingle(
                    LoadAttendeesFromEventBody(
                        eventId = eventId,
                        limit = 40,
                        lastAttendeeId = lastAttendeeId,
                    ),
                )
                    .subscribeWith(loadSubscriber),
            )
        }
    }

    /**
     * Mirrors fetchEventAttendees but loads per session; error routing and the tags-first rule for
     * the first page are the same.
     */
    fun fetchSessionAttendees(
        eventId: Int,
        agendaSessionId: Int,
        lastAttendeeId: String?,
        isRefresh: Boolean,
    ) {
        val loadSubscriber: NetworkResultObserver<PagedUsers> = object :
            NetworkResultObserver<PagedUsers>(
                errorHandler,
                if (lastAttendeeId == null) pageErrorHandler else searchErrorHandler,
                NetworkObserverMode.WITHOUT_OFFLINE,
            ) {
            override fun onErrorReceived(error: Throwable) {
                if (isRefresh) {
                    notifySearchLoadFinished()
                } else {
                    notifyPageLoadFinished()
                }
            }

            override fun onValueReceived(response: PagedUsers) {
                if (isRefresh) {
                    notifySearchLoaded(response)
                } else {
                    notifyPageLoaded(response)
                }
            }
        }

        // The tags loaded first are the event's tags, keyed by eventId alone, not by
        // agendaSessionId.
        if (lastAttendeeId == null) {
            disposables.add(
                _loadEventUserTagsUseCase.execute(
                    LoadEventUserTagsDomainBody(eventId),
                )
                    .flatMap {
                        _loadAttendeesFromAgendaSessionUseCase.buildUseCaseSingle(
                            LoadAttendeesFromAgendaSessionBody(
                                eventId = eventId,
                                agendaSessionId = agendaSessionId,
                                limit = 40,
                                lastAttendeeId = lastAttendeeId,
                            ),
                        )
                    }
                    .subscribeWith(loadSubscriber),
            )
        } else {
            disposables.add(
                _loadAttendeesFromAgendaSessionUseCase.buildUseCaseSingle(
                    LoadAttendeesFromAgendaSessionBody(
                        eventId = eventId,
                        agendaSessionId = agendaSessionId,
                        limit = 40,
                        lastAttendeeId = lastAttendeeId,
                    ),
                )
                    .subscribeWith(loadSubscriber),
            )
        }
    }

    /**
     * Always requests the first 40 attendees and reports them as a refresh; this plain subscribe
     * bypasses the page and search handlers.
     */
    fun searchEventAttendees(eventId: Int) {
        disposables.add(
            _loadAttendeesFromEventUseCase.buildUseCaseSingle(
                LoadAttendeesFromEventBody(
                    eventId = eventId,
                    limit = 40,
                    lastAttendeeId = null,
                ),
            )
                .subscribe(
                    { attendees ->
                        notifySearchLoaded(attendees)
                    },
                    { error ->
                        notifySearchLoadFinished()
                        // Dismiss is posted before the error is published.
                        errorHandler.postError(error, NetworkObserverMode.ALL)
                    },
                ),
        )
    }

    /**
     * Session counterpart of searchEventAttendees with the same result and error handling.
     */
    fun searchSessionAttendees(
        eventId: Int,
        agendaSessionId: Int,
    ) {
        disposables.add(
            _loadAttendeesFromAgendaSessionUseCase.buildUseCaseSingle(
                LoadAttendeesFromAgendaSessionBody(
                    eventId = eventId,
                    agendaSessionId = agendaSessionId,
                    limit = 40,
                    lastAttendeeId = null,
                ),
            )
                .subscribe(
                    { attendees ->
                        notifySearchLoaded(attendees)
                    },
                    { error ->
                        notifySearchLoadFinished()
                        errorHandler.postError(error, NetworkObserverMode.ALL)
                    },
                ),
        )
    }

    /**
     * Of the three branches, only the initial-filter one re-runs the attendee query, because it
     * goes through applyFilters; the others only replace the list before the filter state is
     * posted.
     */
    private fun applyLoadedFilters(
        existingFilterId: Int?,
        remoteFilters: List<FilterItem>,
    ) {
        val current = _filterListLiveData.value
        if (current != null) {
            // Already loaded (user may have toggled): merge fresh remote filters, keep
            // current toggle states, drop any that no longer exist, default new ones to on.
            _filterListLiveData.value = mergeFilters(current, remoteFilters)
        } else if (existingFilterId != null) {
            // An initial filter was given: only the matching tag is checked.
            val filters = remoteFilters.map {
                // Ids are strings, so the Int is compared by its text; with existingFilterId 7
                // only the item whose id is "7" stays checked.
                it.copy(isChecked = it.id == existingFilterId.toString())
            }
            applyFilters(filters)
        } else {
            _filterListLiveData.value = remoteFilters
        }
        updateFilterState()
    }

    /**
     * Example: current [A(id 1, unchecked)] and remote [B(id 2), A(id 1)] give [A unchecked, B
     * checked], sorted by name.
     */
    private fun mergeFilters(
        current: List<FilterItem>,
        remote: List<FilterItem>,
    ): List<FilterItem> = remote
        .map { incoming ->
            val matchInCurrent = current.firstOrNull {
                it.id == incoming.id
            }

            // apply sets isChecked on the incoming remote objects themselves rather than on new
            // objects.
            incoming.apply {
                isChecked = matchInCurrent?.isChecked ?: true
            }
        }
        .sortedWith(compareBy { it.name })

    private fun ignoreError(error: Throwable) {

    }

    fun setAttendeesSource(source: AttendeesSource) {
        _attendeesSource.value = source
        // Only an Event source carries an initial filter; a Session source starts with the plain
        // remote tag list.
        if (source is AttendeesSource.Event) {
            loadEventAttendees(source.initialFilterId)
        } else {
            loadEventAttendees()
        }
    }

    /**
     * Requires _attendeesSource to hold a value, which setAttendeesSource guarantees by setting it
     * just before the call.
     */
    private fun loadEventAttendees(existingFilterId: Int? = null) {
        val eventId = _attendeesSource.value!!.eventId
        // The mapped tags are delivered on the main thread because applyLoadedFilters writes the
        // LiveData with setValue, which is only allowed there.
        disposables.add(
            _observeUserTagsUseCase.execute(
                ObserveUserTagsDomainBody(eventId),
            )
                .map { tags -> UIMapper.toProfileTagFilters(tags) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { tags -> applyLoadedFilters(existingFilterId, tags) },
                    { error -> ignoreError(error) },
                ),
        )
    }

    /**
     * The notify helpers use postValue, so they can be called from whatever thread the load
     * callbacks run on.
     */
    private fun notifyPageLoadFinished() {
        actions.postValue(
            AttendeesEvent.Idle,
        )
    }

    /**
     * hasLoadedAllItems is the inverse of hasMoreItems; lastAttendeeId is null when the page has
     * no users, e.g. users [u1, u9] gives "u9" as the next cursor.
     */
    private fun notifyPageLoaded(agendaAndSessions: PagedUsers) {
        actions.postValue(
            AttendeesEvent.MoreAttendeesLoaded(
                hasLoadedAllItems = !agendaAndSessions.hasMoreItems,
                lastAttendeeId = agendaAndSessions.users.lastOrNull()?.id,
            ),
        )
    }

    private fun notifySearchLoadFinished() {
        actions.postValue(
            AttendeesEvent.Dismiss,
        )
    }

    /**
     * Same payload as notifyPageLoaded, wrapped in RefreshSuccess so the screen can tell a refresh
     * from an appended page.
     */
    private fun notifySearchLoaded(
        agendaAndSessions: PagedUsers,
    ) {
        actions.postValue(
            AttendeesEvent.RefreshSuccess(
                AttendeesEvent.MoreAttendeesLoaded(
                    hasLoadedAllItems = !agendaAndSessions.hasMoreItems,
                    lastAttendeeId = agendaAndSessions.users.lastOrNull()?.id,
                ),
            ),
        )
    }

    // true when at least one filter is unchecked, null when there are no filters
    private fun hasSelectedFilters() =
        _filterListLiveData.value?.let { profileTags ->
            when {
                (profileTags.isEmpty()) -> null
                else -> profileTags.any { !it.isChecked }
            }
        }

    /**
     * Null means no filtering: either nothing is loaded, the list is empty, or every tag is
     * checked. Example: ["3" checked, "5" unchecked] gives [3]; all unchecked gives an empty list.
     */
    private fun getSelectedFilterIds(): List<Int>? {
        return _filterListLiveData.value?.let { profileTags ->
            when {
                (profileTags.isEmpty()) -> null
                (profileTags.all { it.isChecked }) -> null
                else -> profileTags.filter { it.isChecked }.map { it.id.toInt() }
            }
        }
    }

    /**
     * Posts whether any tag is unchecked so the screen can show the filter as active.
     */
    val filterState = MutableLiveData<AttendeesEvent.FiltersStateUpdate>()

    fun updateFilterState() {
        filterState.postValue(
            AttendeesEvent.FiltersStateUpdate(
                hasSelectedFilters(),
            ),
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Writes with setValue, so it must be called on the main thread and after setAttendeesSource.
     */
    fun applyFilters(filters: List<FilterItem>) {
        _filterListLiveData.value = filters

        updateFilterState()

        // Re-assigning the same source forces switchMap to rebuild the attendee stream so
        // getSelectedFilterIds picks up the new selection.
        _attendeesSource.value = _attendeesSource.value
    }

    /**
     * Posts nothing when filters are not loaded yet or the list is empty; ifEmpty's lambda returns
     * from the whole function.
     */
    fun emitSelectedFilters() {
        val items =
            _filterListLiveData.value
                ?.ifEmpty { return }
                ?: return

        filterEvents.postValue(
            AttendeesEvent.ShowFilterPopup(
                items,
            ),
        )
    }
}
