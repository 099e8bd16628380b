/*
 * Forwards MeetingRepository.removeAttendee for the given body through
 * subscribeOnSubscribeScheduler; the emitted Boolean and any error are decided by the repository,
 * as no mapping or side effect is added.
 */
package pelravan

import app.pelravan.body.JoinPelraVanVideoCallDomainBody as JoinPelraVanVideoCallBody
import app.repository.MeetingRepository
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class SaveAgendaSessionUseCase(
    private val _restDomainRepository: MeetingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<JoinPelraVanVideoCallBody, Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    public fun buildObservable(argument: JoinPelraVanVideoCallBody): Single<Boolean> {
        return subscribeOnSubscribeScheduler(_restDomainRepository.removeAttendee(argument))
    }
}
