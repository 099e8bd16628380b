package pelravan

import app.pelravan.body.ReschedulePelraVanMeetingBody
import app.schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.PelraVanRepository

/**
 * Returns the repository's Boolean for the reschedule body unchanged.
 */
class UpdatePelraVanSessionUseCase(
    private val _pelraVanRepository: PelraVanRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ReschedulePelraVanMeetingBody, Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    public override fun buildObservable(argument: ReschedulePelraVanMeetingBody): Single<Boolean> {
        return subscribeOnSubscribeScheduler(_pelraVanRepository.isSlotBooked(argument))
    }
}
