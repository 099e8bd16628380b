/*
 * Passes RemindPasswordParams to the meeting repository's uploadFile and returns the resulting
 * Boolean Single, wrapped by the base class helper that received the facade's main and subscribe
 * schedulers.
 */
package usecase

import app.usecase.base.SingleUseCase
import app.repository.MeetingRepository
import schedulers.SchedulersFacade
import io.reactivex.Single

class DomainBodyBooleanUseCase(
    schedulersFacade: SchedulersFacade,
    private val _restDomainRepository: MeetingRepository
) : SingleUseCase<RemindPasswordParams, Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {

    fun execute(domainBody: RemindPasswordParams): Single<Boolean> {
        return subscribeOnSubscribeScheduler(_restDomainRepository.uploadFile(domainBody))
    }

}
