/*
 * Forwards PelraVanRepository.isMeetingConfirmed for the reject body through
 * subscribeOnSubscribeScheduler; the emitted Boolean and any error come from that call, since
 * nothing else is done here.
 */
package pelravan

import app.pelravan.body.RejectPelraVanMeetingDomainBody as RejectPelraVanMeetingBody
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.PelraVanRepository

class UpdatePelraVanStatusUseCase(
    private val _pelraVanRepository: PelraVanRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<RejectPelraVanMeetingBody, Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    public fun buildObservable(argument: RejectPelraVanMeetingBody): Single<Boolean> {
        return subscribeOnSubscribeScheduler(_pelraVanRepository.isMeetingConfirmed(argument))
    }
}
