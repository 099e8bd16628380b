/*
 * Pages events near a fixed coordinate pair into the paging library, keyed by event id. The pair's
 * first and second values become the two coordinates of GetEventsByLocationDomainBody. The first
 * page uses a null key, and each later page uses the id of the last loaded event. A non-empty
 * preloaded list replaces the first fetch, and subscriptions go into the caller's
 * CompositeDisposable.
 */
package app.events.paging

import androidx.paging.ItemKeyedDataSource
import app.binding.FetchEventsByQuery
import com.quaderel.domain.event.model.EventDomainModel
import eventdata.GetEventsByLocationDomainBody
import io.reactivex.disposables.CompositeDisposable

class NearbyEventPageSource(
    private val _getEventsNearYouUseCase: FetchEventsByQuery,
    private val _userCoordinates: Pair<Double, Double>,
    private val _eventList: List<EventDomainModel>,
    private val _compositeDisposable: CompositeDisposable
) : ItemKeyedDataSource<Int, EventDomainModel>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<EventDomainModel>
    ) {
        // The coordinates are fixed for the source's whole life, so paging from another location
        // needs a new source from the factory.
        if (_eventList.isEmpty()) {
            _compositeDisposable.add(
                _getEventsNearYouUseCase.execute(
                    GetEventsByLocationDomainBody(_userCoordinates.first, _userCoordinates.second, null)
                ).subscribe(
                    { response ->
                        dispatchEvents(response, callback)
                    },
                    {
                        it.printStackTrace()
                    }
                ))
        } else {
            dispatchEvents(_eventList, callback)
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<EventDomainModel>
    ) {
        // params.key comes from getKey, so with a last event of id 7 the request carries the same
        // coordinates and key 7.
        _compositeDisposable.add(
            _getEventsNearYouUseCase.execute(
                GetEventsByLocationDomainBody(_userCoordinates.first, _userCoordinates.second,params.key)
            ).subscribe(
                {
                    response -> dispatchEvents(response, callback)
                },
                {
                    it.printStackTrace()
                }
            )
        )
    }

    /**
     * Only forward paging is supported; this method loads nothing.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<EventDomainModel>
    ) {

    }

    override fun getKey(item: EventDomainModel): Int = item.id

    private fun dispatchEvents(
        list: List<EventDomainModel>,
        callback: LoadCallback<EventDomainModel>
    ) {
        callback.onResult(list)
    }
}
