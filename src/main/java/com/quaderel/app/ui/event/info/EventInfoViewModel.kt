/*
 * Streams an event's details for a given id and republishes only the event part to observers
 * through a single-event LiveData. Consecutive emissions with the same id and updatedAt are
 * dropped before posting, and subscriptions live in one CompositeDisposable cleared in onCleared.
 */
package com.quaderel.app.ui.event.info

import androidx.lifecycle.ViewModel
import app.binding.FetchEventDetailsStream
import app.livedata.SingleEventLiveData
import com.quaderel.domain.event.model.EventDomainModel
import eventdata.EventIdDomainBody
import eventdata.EventWithComponentsDomainModel
import io.reactivex.disposables.CompositeDisposable

class EventInfoViewModel(
    private val _observeEventWithComponentsUseCase: FetchEventDetailsStream
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val eventLiveData = SingleEventLiveData<EventDomainModel>()

    override fun onCleared() {
        // Clearing stops every stream started by loadEvent, so nothing posts after the ViewModel
        // is gone.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun loadEvent(id: Int) {
        // Each call adds another subscription; earlier ones stay active.
        compositeDisposable.add(
            _observeEventWithComponentsUseCase.execute(EventIdDomainBody(id))
                .distinctUntilChanged { event1, event2 ->
                    isSameEvent(
                        event1,
                        event2
                    )
                }
                .subscribe({ postEvent(it) }, { it.printStackTrace() })
        )
    }


    private fun isSameEvent(
        event1: EventWithComponentsDomainModel,
        event2: EventWithComponentsDomainModel
    ): Boolean {
        // Emissions are equal only if id and updatedAt both match, so a new updatedAt always
        // passes through.
        return event1.event.id == event2.event.id && event1.event.updatedAt == event2.event.updatedAt
    }

    private fun postEvent(e: EventWithComponentsDomainModel) {
        // postValue may be called from any thread, and no scheduler is set on the stream here.
        eventLiveData.postValue(e.event)
    }
}
