/*
 * Passes a LoadEventDomainBody to ProfileRepository.getProfileById and returns the
 * EventWithComponentsDomainModel Single through toSubscribeOn, inherited from SingleUseCase, which
 * is built with the facade's main and subscribe schedulers.
 */
package app.binding

import app.usecase.base.SingleUseCase
import eventdata.EventWithComponentsDomainModel
import eventdata.LoadEventDomainBody
import io.reactivex.Single
import repository.ProfileRepository
import schedulers.SchedulersFacade

class FetchEventDetails(
    facade: SchedulersFacade,
    private val _eventsRepository: ProfileRepository
) : SingleUseCase<LoadEventDomainBody, EventWithComponentsDomainModel>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    fun execute(
        domainBody: LoadEventDomainBody
    ): Single<EventWithComponentsDomainModel> {
        return _eventsRepository.getProfileById(domainBody)
            .toSubscribeOn()
    }

}
