package app.events.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.binding.FetchEventsInRange
import com.quaderel.domain.event.model.EventDomainModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Builds a new EventPageSource every time paging invalidates, sharing one disposable container.
 */
class EventSourceFactory(
    private val _getEventsUseCase: FetchEventsInRange,
    private val eventGroupId: Int,
    private val _eventList: List<EventDomainModel>,
    private val _compositeDisposable: CompositeDisposable
) : DataSource.Factory<Int, EventDomainModel>() {
    // Holds the most recently created source
    val sourceLiveData = MutableLiveData<EventPageSource>()

    /**
     * Paging calls create() on its fetch executor, so the new source is posted to the main thread.
     */
    override fun create(): DataSource<Int, EventDomainModel> {
        return EventPageSource(_getEventsUseCase, eventGroupId, _eventList, _compositeDisposable).also {
            sourceLiveData.postValue(it)
        }
    }
}
