/*
 * Backs a screen showing social media news for one event component, split by channels that act as
 * filters. setComponent must run first: it stores the component, then subscribes to the channel
 * stream, which fills the filter list. Each new filter list drives socialMediaLiveData, which asks
 * the news loader for the checked channel ids. loadNews and refreshNews run one-shot requests and
 * report their outcome as events. All subscriptions share one CompositeDisposable that is cleared
 * when the ViewModel is cleared.
 */
package com.quaderel.app.ui.event.socialmedia

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import app.social.media.SocialMediaNewsLoader
import request.DomainRequest
import app.socialmedia.GetSocialMediaChannels
import app.socialmedia.GetSocialMediaNewsMeta
import app.socialmedia.SocialMediaChannelsAvailable
import app.socialmedia.LoadSocialMediaChannelsDomainBody as SocialMediaChannelsBody
import app.socialmedia.GetSocialMediaNewsDomainBody as SocialMediaNewsBody
import app.socialmedia.SocialMediaNewsMetaDomainModel as SocialMediaNewsMetaModel
import app.local.PreferencesManager

class SocialMediaViewModel(
    private val _context: Context,
    private val _storageManager: PreferencesManager,
    private val _loadSocialMediaNewsUseCase: GetSocialMediaNewsMeta,
    private val _loadSocialMediaChannelsUseCase: SocialMediaChannelsAvailable,
    private val _observeSocialMediaChannelsUseCase: GetSocialMediaChannels,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val _socialMediaLiveDataProvider: SocialMediaNewsLoader
) : ViewModel() {

    /**
     * Holds every subscription made here, including the one nested inside loadNews, so clearing it
     * stops all pending results from posting events.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    val networkLiveData = NetworkLiveData()
    val allNetworkLiveData = NetworkLiveData()
    val withoutOfflineNetworkLiveData = NetworkLiveData()
    val newsEvents = SingleEventLiveData<SocialMediaNewsEvent>()

    val events = SingleEventLiveData<SocialMediaNewsEvent>()
    val showFilterPopupEvents = SingleEventLiveData<SocialMediaNewsEvent.ShowFilterPopup>()
    val filtersStateLiveData = MutableLiveData<SocialMediaNewsEvent.FiltersStateUpdate>()

    private val _filterListLiveData = MutableLiveData<List<FilterItem>>()

    /**
     * switchMap drops the previous loader source whenever a new filter list arrives. It passes
     * only checked ids, parsed to Int: ids "3" checked and "7" unchecked give [3]. It reads
     * _component, so it relies on setComponent having run.
     */
    val socialMediaLiveData = Transformations.switchMap(_filterListLiveData) { filters ->
        _socialMediaLiveDataProvider.loadNewsByChannels(
            _component.id,
            filters
                .filter { filter -> filter.isChecked }
                .map { filter -> filter.id.toInt() }
        )
    }

    /**
     * Reading this before setComponent throws UninitializedPropertyAccessException, and every
     * request below reads it.
     */
    private lateinit var _component: ComponentDomainModel

    /**
     * The component is assigned before the channel subscription starts because
     * loadSocialMediaChannels reads it.
     */
    fun setComponent(component: ComponentDomainModel) {
        this._component = component
        loadSocialMediaChannels()
    }

    /**
     * First checks whether the component's data is already loaded; failures of that check are
     * ignored. A null timestamp fetches channels before the first news page. A timestamp asks
     * directly for the page after it. isRefresh chooses between refresh events and paging events.
     */
    fun loadNews(timestamp: Long?, isRefresh: Boolean = false) {
        disposables.add(_checkIfComponentDataIsLoadedUseCase.checkDataLoaded(DomainRequest(_component)).subscribe({ isLoaded ->
            // Without a timestamp the channels are loaded before the news
            val singleChannels = timestamp?.let { Single.just(true) } ?: _loadSocialMediaChannelsUseCase.buildSingle(
                SocialMediaChannelsBody(_component.eventId, _component.id)
            )

            // The channel result is discarded; flatMap only orders the calls, and a failed channel
            // load fails the chain before news is requested.
            val single = singleChannels.flatMap {
                _loadSocialMediaNewsUseCase.buildSingle(
                    SocialMediaNewsBody(_component.eventId, _component.id, timestamp)
                )
            }

            // Loaded data reports through withoutOfflineNetworkLiveData in WITHOUT_OFFLINE mode;
            // otherwise it uses allNetworkLiveData in ALL mode. Both observers post the same
            // events.
            val observer = if (isLoaded) {
                object : NetworkResultObserver<SocialMediaNewsMetaModel>(
                    networkLiveData,
                    withoutOfflineNetworkLiveData,
                    NetworkObserverMode.WITHOUT_OFFLINE

                ) {
                    override fun onValueReceived(response: SocialMediaNewsMetaModel) {
                        if (isRefresh) {
                            postRefreshSuccess(response)
                        } else {
                            postMoreNewsLoaded(response)
                        }
                    }

                    /**
                     * An error still posts an event so the screen can leave its refreshing or
                     * loading state.
                     */
                    override fun onErrorReceived(error: Throwable) {
                        if (isRefresh) {
                            postRefresh()
                        } else {
                            postLoading()
                        }
                    }
                }
            } else {
                object : NetworkResultObserver<SocialMediaNewsMetaModel>(
                    networkLiveData,
                    allNetworkLiveData,
                    NetworkObserverMode.ALL
                ) {
                    override fun onValueReceived(response: SocialMediaNewsMetaModel) {
                        if (isRefresh) {
                            postRefreshSuccess(response)
                        } else {
                            postMoreNewsLoaded(response)
                        }
                    }

                    override fun onErrorReceived(error: Throwable) {
                        if (isRefresh) {
                            postRefresh()
                        } else {
                            postLoading()
                        }
                    }
                }
            }

            // Subscribed inside the outer callback, so this request starts only after the loaded
            // check answers.
            disposables.add(
                single.subscribeWith(observer)
            )
        }, {})
        )
    }

    /**
     * Takes the event id from preferences rather than the component. The !! throws if none is
     * stored. A null timestamp asks for the first page.
     */
    fun refreshNews() {
        val eventId = _storageManager.getEventId()!!

        disposables.add(_loadSocialMediaNewsUseCase.buildSingle(
            SocialMediaNewsBody(
                eventId,
                _component.id,
                null
            )
        ).subscribe(
            { response ->
                postRefreshSuccess(response)
            },
            { error ->
                postRefresh()

                // Unlike loadNews, the error is pushed to networkLiveData explicitly in ALL mode.
                networkLiveData.postError(error, NetworkObserverMode.ALL)
            })
        )
    }

    /**
     * Recomputes the unchecked flag from the filter list currently set.
     */
    fun updateFiltersState() {
        filtersStateLiveData.value = SocialMediaNewsEvent.FiltersStateUpdate(hasUncheckedFilters())
    }

    /**
     * Setting the value triggers a news reload through socialMediaLiveData. It must be called on
     * the main thread.
     */
    fun setFilters(filters: List<FilterItem>) {
        _filterListLiveData.value = filters
        filtersStateLiveData.value = SocialMediaNewsEvent.FiltersStateUpdate(hasUncheckedFilters())
    }

    /**
     * Shows no popup while the list is null or empty.
     */
    fun onFilterClick() {
        _filterListLiveData.value?.let { filterList ->
            if (filterList.isNotEmpty()) {
                showFilterPopupEvents.postValue(
                    SocialMediaNewsEvent.ShowFilterPopup(filterList)
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        disposables.clear()
    }

    /**
     * Keeps each channel's check state by id, and channels not seen before start checked. With old
     * [A on, B off] and new [B, C], the result is B off and C on, sorted by name. apply changes
     * the new items in place.
     */
    private fun mergeCheckedFilters(oldFilters: List<FilterItem>, updatedFilters: List<FilterItem>): List<FilterItem> {
        return updatedFilters.map { item ->
            val checked = oldFilters.firstOrNull { it.id == item.id }?.isChecked ?: true
            item.apply {
                this.isChecked = checked
            }
        }.sortedWith(FilterItemComparator())
    }

    /**
     * The channel stream can emit many times, and each emission rebuilds the filter list.
     * postValue allows delivery off the main thread. A value still pending from postValue is not
     * visible to the value read here.
     */
    private fun loadSocialMediaChannels() {
        disposables.add(_observeSocialMediaChannelsUseCase.buildObservable(
            SocialMediaChannelsBody(_component.eventId, _component.id)
        ).subscribe(
            { channels ->
                if (_filterListLiveData.value != null) {
                    _filterListLiveData.postValue(
                        mergeCheckedFilters(
                            _filterListLiveData.value!!,
                            UIMapper.toSocialMediaFilters(_context, channels)
                        )
                    )
                } else {
                    _filterListLiveData.postValue(
                        UIMapper.toSocialMediaFilters(_context, channels)
                    )
                }
            },
            {}
        ))
    }

    private fun postLoading() {
        events.postValue(
            SocialMediaNewsEvent.Loading
        )
    }

    /**
     * The first argument is true when no more items remain. The timestamp is the cursor for the
     * next loadNews call.
     */
    private fun postMoreNewsLoaded(response: SocialMediaNewsMetaModel) {
        events.postValue(
            SocialMediaNewsEvent.MoreNewsLoaded(
                !response.hasMoreItems,
                response.lastNewsTimestamp
            )
        )
    }

    private fun postRefresh() {
        events.postValue(
            SocialMediaNewsEvent.Refresh
        )
    }

    /**
     * Wraps the paging data so a refresh also tells whether more pages exist.
     */
    private fun postRefreshSuccess(response: SocialMediaNewsMetaModel) {
        events.postValue(
            SocialMediaNewsEvent.RefreshSuccess(
                SocialMediaNewsEvent.MoreNewsLoaded(
                    !response.hasMoreItems,
                    response.lastNewsTimestamp
                )
            )
        )
    }

    /**
     * False when the list is null or empty; true once any filter is unchecked.
     */
    private fun hasUncheckedFilters() = _filterListLiveData.value?.find { !it.isChecked } != null

    class FilterItemComparator : Comparator<FilterItem> {

        override fun compare(oldItem: FilterItem, newItem: FilterItem): Int {
            // Null names sort first, then String natural order, which is case-sensitive, so "Z"
            // sorts before "a".
            return nullsFirst(naturalOrder<String>()).compare(oldItem.name, newItem.name)
        }
    }
}
