/*
 * Returns ProfileRepository.getProfileCached for the given event id unchanged, an Optional that
 * the caller must check for a missing entry, passed through toSubscribeOn from the SingleUseCase
 * base.
 */
package app.binding

import app.optional.Optional
import app.usecase.base.SingleUseCase
import eventdata.EventIdDomainBody
import eventdata.EventWithComponentsDomainModel
import io.reactivex.Single
import repository.ProfileRepository
import schedulers.SchedulersFacade

class FetchEventWithComponents(
    facade: SchedulersFacade,
    private val _eventsRepository: ProfileRepository
) : SingleUseCase<EventIdDomainBody, Optional<EventWithComponentsDomainModel>>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    fun execute(
        domainBody: EventIdDomainBody
    ): Single<Optional<EventWithComponentsDomainModel>> {
        return _eventsRepository.getProfileCached(domainBody)
            .toSubscribeOn()
    }

}
