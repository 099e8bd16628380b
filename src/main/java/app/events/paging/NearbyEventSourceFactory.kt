/*
 * Paging factory that builds a NearbyEventPageSource from fixed coordinates, a preloaded list and
 * a shared CompositeDisposable.
 */
package app.events.paging

import androidx.paging.DataSource
import app.binding.FetchEventsByQuery
import com.quaderel.domain.event.model.EventDomainModel
import io.reactivex.disposables.CompositeDisposable

class NearbyEventSourceFactory(
    private val _getEventsNearYouUseCase: FetchEventsByQuery,
    private val _userCoordinates: Pair<Double, Double>,
    private val _eventList: List<EventDomainModel>,
    private val _compositeDisposable: CompositeDisposable
) : DataSource.Factory<Int, EventDomainModel>() {

    /**
     * Each call returns a new source with the same preloaded list, so after invalidation a
     * non-empty list again serves the first page.
     */
    override fun create(): DataSource<Int, EventDomainModel> {
        return NearbyEventPageSource(_getEventsNearYouUseCase, _userCoordinates, _eventList, _compositeDisposable)
    }
}
