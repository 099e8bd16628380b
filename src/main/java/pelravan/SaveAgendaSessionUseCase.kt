package pelravan

import app.pelravan.body.JoinPelraVanVideoCallBody
import app.repository.MeetingRepository
import app.schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import io.reactivex.Single

/**
 * Returns the repository's Boolean for the video call body unchanged.
 */
class SaveAgendaSessionUseCase(
    private val _restDomainRepository: MeetingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<JoinPelraVanVideoCallBody, Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    public override fun buildObservable(argument: JoinPelraVanVideoCallBody): Single<Boolean> {
        return subscribeOnSubscribeScheduler(_restDomainRepository.removeAttendee(argument))
    }
}
