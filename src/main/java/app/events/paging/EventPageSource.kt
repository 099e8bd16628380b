/*
 * Pages the events of one event group into the paging library, keyed by event id. The first page
 * comes from the preloaded list when that list is non-empty. Otherwise the fetch use case is
 * called with a null key, and later pages pass the last loaded event's id. Subscriptions go into
 * the shared CompositeDisposable, so disposing it cancels loads still in flight.
 */
package app.events.paging

import androidx.paging.ItemKeyedDataSource
import app.binding.FetchEventsInRange
import com.quaderel.domain.event.model.EventDomainModel
import eventdata.GetEventsDomainBody
import io.reactivex.disposables.CompositeDisposable

class EventPageSource(
    private val _getEventsUseCase: FetchEventsInRange,
    private val eventGroupId: Int,
    private val _eventList: List<EventDomainModel>,
    private val _compositeDisposable: CompositeDisposable
) : ItemKeyedDataSource<Int, EventDomainModel>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<EventDomainModel>
    ) {
        // An empty preloaded list is treated as absent, so it triggers a fetch instead of
        // producing an empty first page.
        if (_eventList.isEmpty()) {
            _compositeDisposable.add(
                _getEventsUseCase.execute(GetEventsDomainBody(eventGroupId,null))
                    .subscribe(
                        { eventList ->
                            dispatchEvents(eventList, callback)
                        },
                        {
                            it.printStackTrace()
                        }
                    )
            )
        } else {
            dispatchEvents(_eventList, callback)
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<EventDomainModel>
    ) {
        _compositeDisposable.add(
            _getEventsUseCase.execute(GetEventsDomainBody(eventGroupId, params.key))
                .subscribe(
                    {
                        eventList -> dispatchEvents(eventList, callback)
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

    /**
     * The paging library passes this id of the last loaded item to loadAfter. For example, if the
     * last event has id 42, GetEventsDomainBody is built with key 42.
     */
    override fun getKey(item: EventDomainModel): Int = item.id

    private fun dispatchEvents(
        list: List<EventDomainModel>,
        callback: LoadCallback<EventDomainModel>
    ) {
        // LoadInitialCallback extends LoadCallback, so this one helper serves both loadInitial and
        // loadAfter.
        callback.onResult(list)
    }
}
