package usecase

import app.usecase.base.SingleUseCase
import app.repository.MeetingRepository
import schedulers.SchedulersFacade
import io.reactivex.Single as p_2

class DomainBodyBooleanUseCase(
    schedulersFacade: SchedulersFacade,
    private val _restDomainRepository: MeetingRepository
) : SingleUseCase<RemindPasswordParams, Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {

    /**
     * Wraps the repository uploadFile call with RemindPasswordParams, subscribing on the subscribe
     * scheduler; emits a Boolean result.
     */
    fun execute(domainBody: RemindPasswordParams): p_2<Boolean> {
        return subscribeOnSubscribeScheduler(_restDomainRepository.uploadFile(domainBody))
    }

}
