/*
 * Returns ProfileRepository.getProfileStream for the given event id as an Observable of
 * EventWithComponentsDomainModel, passed through toSubscribeOn from ObservableUseCase, whose
 * constructor receives the facade's main and subscribe schedulers.
 */
package app.binding

import app.usecase.base.ObservableUseCase
import eventdata.EventIdDomainBody
import eventdata.EventWithComponentsDomainModel
import io.reactivex.Observable
import repository.ProfileRepository
import schedulers.SchedulersFacade

class FetchEventDetailsStream(
    facade: SchedulersFacade,
    private val _eventsRepository: ProfileRepository
) : ObservableUseCase<EventIdDomainBody, EventWithComponentsDomainModel>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    fun execute(
        domainBody: EventIdDomainBody
    ): Observable<EventWithComponentsDomainModel> {
        return _eventsRepository.getProfileStream(domainBody)
            .toSubscribeOn()
    }

}
