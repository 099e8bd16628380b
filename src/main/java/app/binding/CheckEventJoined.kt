/*
 * Passes an EventIdDomainBody to ProfileRepository.isProfileSaved and returns its Boolean Single
 * through the inherited toSubscribeOn, with the SingleUseCase base holding the facade's main and
 * subscribe schedulers.
 */
package app.binding

import app.usecase.base.SingleUseCase
import eventdata.EventIdDomainBody
import io.reactivex.Single
import repository.ProfileRepository
import schedulers.SchedulersFacade

class CheckEventJoined(
    facade: SchedulersFacade,
    private val _eventsRepository: ProfileRepository
) : SingleUseCase<EventIdDomainBody, Boolean>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    fun execute(
        argument: EventIdDomainBody
    ): Single<Boolean> {
        return _eventsRepository.isProfileSaved(argument)
            .toSubscribeOn()
    }

}
