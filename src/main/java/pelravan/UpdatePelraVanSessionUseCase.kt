/*
 * Forwards PelraVanRepository.isSlotBooked for the reschedule body through
 * subscribeOnSubscribeScheduler, with no mapping, state or side effects, so the repository alone
 * decides the emitted Boolean.
 */
package pelravan

import app.pelravan.body.ReschedulePelraVanMeetingDomainBody as ReschedulePelraVanMeetingBody
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.PelraVanRepository

class UpdatePelraVanSessionUseCase(
    private val _pelraVanRepository: PelraVanRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ReschedulePelraVanMeetingBody, Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    public fun buildObservable(argument: ReschedulePelraVanMeetingBody): Single<Boolean> {
        return subscribeOnSubscribeScheduler(_pelraVanRepository.isSlotBooked(argument))
    }
}
