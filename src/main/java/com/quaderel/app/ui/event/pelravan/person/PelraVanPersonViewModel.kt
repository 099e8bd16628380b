/*
 * Drives a paged attendee list for one event component, along with a set of tag filters that
 * narrow it. setPersonsSource stores the event and component. That starts tag observation and,
 * through switchMap, an observed attendee list whose query carries the currently selected tag ids.
 * Paging and search calls fetch pages of 40 and report only paging metadata and status as one-shot
 * events. Tag changes flow through _filterListLiveData into a filter-state flag and the popup
 * event, and every subscription lives in one CompositeDisposable released in onCleared.
 */
package com.quaderel.app.ui.event.pelravan.person

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.attendee.domain.LoadAttendeesFromComponentDomainBody as LoadAttendeesFromComponentBody
import app.attendee.domain.ObserveAttendeesFromComponentDomainBody as ObserveAttendeesFromComponentBody
import network.observer.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import network.observer.NetworkResultObserver
import com.quaderel.app.extension.toLiveData
import app.livedata.SingleEventLiveData
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper
import user.usecase.PersonListItem
import app.users.PagedUsersDomainModel as PagedUsers
import attendee.AttendeeByCodeUseCase
import attendee.AttendeeListUseCase
import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel
import event.tags.LoadEventUserTagsDomainBody
import event.tags.ObserveUserTagsDomainBody
import com.quaderel.domain.tag.usecase.GetEventTagsUseCase
import com.quaderel.domain.tag.usecase.GetSessionTagsUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class PelraVanPersonViewModel(
    private val _loadAttendeesFromComponentUseCase: AttendeeByCodeUseCase,
    private val _observeAttendeesFromComponentUserCase: AttendeeListUseCase,
    private val _observeUserTagsUseCase: GetSessionTagsUseCase,
    private val _loadEventUserTagsUseCase: GetEventTagsUseCase
) : ViewModel() {

    /**
     * Holds the tag observation and every page or search request, so all are disposed together
     * when the view model is cleared.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Receives errors from every page load. The first-page load also reports to
     * userTagsNetworkObserver, and later pages report to searchNetworkObserver.
     */
    val networkObserver = NetworkLiveData()
    val userTagsNetworkObserver = NetworkLiveData()
    val searchNetworkObserver = NetworkLiveData()
    /**
     * One-shot paging and status updates, written with postValue so network callbacks can emit
     * from any thread.
     */
    val events = SingleEventLiveData<PelraVanPersonUiUpdate>()
    val applyFilterEvents = SingleEventLiveData<PelraVanPersonUiUpdate.ShowFilterPopup>()
    val filterStateLiveData = MutableLiveData<PelraVanPersonUiUpdate.FiltersStateUpdate>()

    /**
     * Current tag filters, null until the first tag emission arrives. Their selection decides both
     * the query ids and the active-filter flag.
     */
    private val _filterListLiveData = MutableLiveData<List<FilterItem>>()
    private val _personsSourceLiveData = MutableLiveData<PelraVanPersonSourceDomainModel.Attendees>()
    /**
     * Each new source value, including the same value re-assigned by setFilterList, rebuilds the
     * observed query with the selected ids read at that moment. Null ids mean no tag filtering.
     */
    val personsLiveData: LiveData<List<PersonListItem>> =
        Transformations.switchMap(_personsSourceLiveData) { source ->
            _observeAttendeesFromComponentUserCase.buildUseCaseObservable(
                argument = ObserveAttendeesFromComponentBody(
                    eventId = source.eventId,
                    componentId = source.componentId,
                    userTagIdsToFilter = collectSelectedFilterIds()
                )
            ).toLiveData(BackpressureStrategy.LATEST)
        }

    // Keep the existing selection of tags that are still present; new tags start checked
    private fun preserveFilterSelection(
        old: List<FilterItem>,
        new: List<FilterItem>
    ): List<FilterItem> = new.map { item ->
        val previousChecked = old.firstOrNull { it.id == item.id }?.isChecked ?: true
        // Tags not seen before default to checked. For example, old A unchecked plus new A and B
        // gives A unchecked and B checked. The flag is set on the new items themselves, which are
        // then returned.
        item.isChecked = previousChecked
        item
    }

    /**
     * Requires _personsSourceLiveData to hold a value, since the event id is read with !!. The
     * subscription stays open, so each tag emission runs the branches below again.
     */
    private fun loadUserTags(preSelectedTagId: Int? = null) {

        val eventId = _personsSourceLiveData.value!!.eventId

        compositeDisposable.add(
            _observeUserTagsUseCase.execute(
                ObserveUserTagsDomainBody(eventId = eventId)
            ).map { UIMapper.toProfileTagFilters(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { filters ->
                        // Stash tags, then update UI state
                        if (_filterListLiveData.value != null) {
                            // preserve current selection when possible
                            val current = _filterListLiveData.value!!
                            // Writing the list directly does not re-emit the source, so
                            // personsLiveData keeps its current query until setFilterList or
                            // setPersonsSource runs.
                            _filterListLiveData.value = preserveFilterSelection(current, filters)
                        } else if (preSelectedTagId != null) {
                            // apply preselected by tag id
                            val persisted = filters.map {
                                // Only the tag whose id equals the preselected id, compared as a
                                // string, is checked; every other tag is unchecked.
                                it.copy(
                                    isChecked = it.id == preSelectedTagId.toString()
                                )
                            }
                            // Goes through setFilterList so the attendee query is rebuilt with the
                            // single preselected id.
                            setFilterList(persisted)
                        } else {
                            _filterListLiveData.value = filters
                        }
                        updateFilterState()
                    },
                    // Tag loading errors are ignored
                    { }
                )
        )
    }

    /**
     * Posts LoadingMorePersons, which is what a failed page load emits when isLoadMore is false.
     */
    private fun emitLoading() {
        events.postValue(PelraVanPersonUiUpdate.LoadingMorePersons)
    }

    /**
     * Posts RefreshStarted, which is what a failed search or a failed isLoadMore page load emits.
     */
    private fun emitCompleted() {
        events.postValue(PelraVanPersonUiUpdate.RefreshStarted)
    }

    /**
     * Emits RefreshStarted before reporting the error with mode ALL, whereas page loads use
     * WITHOUT_OFFLINE.
     */
    private fun onSearchError(throwable: Throwable) {
        emitCompleted()
        networkObserver.postError(throwable, NetworkObserverMode.ALL)
    }

    /**
     * Wraps paging metadata in RefreshSuccess. hasLoadedAllItems is the inverse of hasMoreItems,
     * and lastPersonId is the id of the page's last user, or null for an empty page.
     */
    private fun emitUserSelection(response: PagedUsers) {
        events.postValue(
            PelraVanPersonUiUpdate.RefreshSuccess(
                PelraVanPersonUiUpdate.MorePersonsLoaded(
                    hasLoadedAllItems = !response.hasMoreItems,
                    lastPersonId = response.users.lastOrNull()?.id
                )
            )
        )
    }

    /**
     * Same metadata as emitUserSelection, but posted bare without the RefreshSuccess wrapper.
     */
    private fun emitTagSelection(response: PagedUsers) {
        events.postValue(
            PelraVanPersonUiUpdate.MorePersonsLoaded(
                hasLoadedAllItems = !response.hasMoreItems,
                lastPersonId = response.users.lastOrNull()?.id
            )
        )
    }

    /**
     * Null means there are no tags to judge, and true means at least one tag is unchecked. For
     * example, three tags with one unchecked gives true, while all checked gives false.
     */
    private fun computeHasActiveFilters(): Boolean? {
        val filters = _filterListLiveData.value
        if (filters.isNullOrEmpty()) return null
        return filters.any { !it.isChecked }
    }

    /**
     * Null means no tag filtering: no list yet, an empty list, or every tag checked. Otherwise the
     * checked ids are parsed with toInt, so tag ids must be numeric strings. Ids 3, 5 and 7 with 5
     * unchecked give [3, 7], and none checked gives an empty list rather than null.
     */
    private fun collectSelectedFilterIds(): List<Int>? {
        val filters = _filterListLiveData.value ?: return null
        if (filters.isEmpty()) return null
        if (filters.all { it.isChecked }) return null
        return filters.filter { it.isChecked }.map { it.id.toInt() }
    }

    /**
     * A null lastAttendeeId marks the first page, which is fetched only after the event tag load
     * succeeds; later pages skip that call. Both paths fetch 40 attendees and route success and
     * failure to different events according to isLoadMore.
     */
    fun loadPersonsPage(
        eventId: Int,
        componentId: Int,
        lastAttendeeId: String?,
        isLoadMore: Boolean
    ) {
        val disposable = if (lastAttendeeId == null) {
            // First page: load the event user tags, then the attendees
            _loadEventUserTagsUseCase
                .execute(
                    LoadEventUserTagsDomainBody(eventId = eventId)
                )
                .flatMap {
                    // The tag result is not used. The chain only orders the attendee fetch after
                    // it, so a tag failure ends in onErrorReceived.
                    _loadAttendeesFromComponentUseCase.buildUseCaseSingle(
                        LoadAttendeesFromComponentBody(
                            eventId = eventId,
                            componentId = componentId,
                            lastAttendeeId = lastAttendeeId,
                            limit = 40
                        )
                    )
                }.subscribeWith(
                    object : NetworkResultObserver<PagedUsers>(
                        networkObserver,
                        userTagsNetworkObserver,
                        NetworkObserverMode.WITHOUT_OFFLINE
                    ) {
                        override fun onErrorReceived(error: Throwable) {
                            // The fragment passes isLoadMore = true for a refresh, so a failed
                            // refresh shows up as RefreshStarted.
                            if (isLoadMore) emitCompleted() else emitLoading()
                        }
                        override fun onValueReceived(response: PagedUsers) {
                            if (isLoadMore) emitUserSelection(response) else emitTagSelection(response)
                        }
                    }
                )
        } else {
            // Later pages report through searchNetworkObserver instead of userTagsNetworkObserver.
            _loadAttendeesFromComponentUseCase.buildUseCaseSingle(
                LoadAttendeesFromComponentBody(
                    eventId = eventId,
                    componentId = componentId,
                    lastAttendeeId = lastAttendeeId,
                    limit = 40
                )
            )
                .subscribeWith(
                    object : NetworkResultObserver<PagedUsers>(
                        networkObserver,
                        searchNetworkObserver,
                        NetworkObserverMode.WITHOUT_OFFLINE
                    ) {
                        override fun onErrorReceived(error: Throwable) {
                            // Same mapping as the first page: isLoadMore true gives RefreshStarted
                            // on failure and a RefreshSuccess-wrapped result on success.
                            if (isLoadMore) emitCompleted() else emitLoading()
                        }
                        override fun onValueReceived(response: PagedUsers) {
                            if (isLoadMore) emitUserSelection(response) else emitTagSelection(response)
                        }
                    }
                )
        }
        compositeDisposable.add(disposable)
    }

    /**
     * Always reloads the first page of 40 without the tag step. It emits a RefreshSuccess-wrapped
     * result or, on failure, RefreshStarted plus an ALL-mode error.
     */
    fun searchPersons(eventId: Int, componentId: Int) {
        compositeDisposable.add(
            _loadAttendeesFromComponentUseCase.buildUseCaseSingle(
                LoadAttendeesFromComponentBody(
                    eventId = eventId,
                    componentId = componentId,
                    lastAttendeeId = null,
                    limit = 40
                )
            ).subscribe(
                { emitUserSelection(it) },
                { onSearchError(it) }
            )
        )
    }


    /**
     * The value must be set before loadUserTags reads it. Assigning LiveData.value requires the
     * main thread, and the same holds for setFilterList.
     */
    fun setPersonsSource(source: PelraVanPersonSourceDomainModel.Attendees) {
        _personsSourceLiveData.value = source
        loadUserTags()
    }

    fun updateFilterState() {
        // Posts null, true or false straight from computeHasActiveFilters, so observers must
        // handle the null case.
        filterStateLiveData.postValue(PelraVanPersonUiUpdate.FiltersStateUpdate(computeHasActiveFilters()))
    }

    /**
     * Replaces the selection and refreshes the active-filter flag before the source is
     * re-assigned.
     */
    fun setFilterList(items: List<FilterItem>) {
        _filterListLiveData.value = items
        updateFilterState()
        // Re-apply to _personsSourceLiveData by touching it so personsLiveData recalculates
        _personsSourceLiveData.value = _personsSourceLiveData.value
    }

    fun applyFilters() {
        val filters = _filterListLiveData.value
        // The popup is requested only once tags have loaded and at least one exists.
        if (filters.isNullOrEmpty()) return
        applyFilterEvents.postValue(PelraVanPersonUiUpdate.ShowFilterPopup(filters))
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
