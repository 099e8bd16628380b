/*
 * Returns ProfileRepository.getEventsStream, an Observable of event lists, through toSubscribeOn
 * inherited from SimpleObservableUseCase, which receives the facade's main and subscribe
 * schedulers.
 */
package app.binding

import app.usecase.base.SimpleObservableUseCase
import com.quaderel.domain.event.model.EventDomainModel
import io.reactivex.Observable
import repository.ProfileRepository
import schedulers.SchedulersFacade

class ObserveEventList(
    facade: SchedulersFacade,
    private val _eventsRepository: ProfileRepository
) : SimpleObservableUseCase<List<EventDomainModel>>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    fun execute(): Observable<List<EventDomainModel>> {
        return _eventsRepository.getEventsStream()
            .toSubscribeOn()
    }

}
