/*
 * Forwards isMeetingAvailable from the repository through subscribeOnSubscribeScheduler with no
 * mapping or side effects, so the emitted Boolean is decided by the repository alone.
 */
package pelravan

import app.pelravan.body.CreatePelraVanMeetingDomainBody as CreatePelraVanMeetingBody
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.PelraVanRepository

/**
 * mainScheduler and subscribeScheduler go to the base class in that order.
 */
class DeletePelraVanMeetingUseCase(
    private val _pelraVanRepository: PelraVanRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<CreatePelraVanMeetingBody, Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    public fun buildObservable(argument: CreatePelraVanMeetingBody): Single<Boolean> {
        return subscribeOnSubscribeScheduler(_pelraVanRepository.isMeetingAvailable(argument))
    }
}
