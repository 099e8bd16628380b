/*
 * Wraps QuizRepository.isQuizReset as a Boolean use case for a GetBralaVoThreadsDomainBody,
 * passing the repository result through unchanged.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.GetBralaVoThreadsDomainBody
import repository.QuizRepository

class CheckBralaVoTagUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<GetBralaVoThreadsDomainBody, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    /**
     * Only the subscribe-scheduler step is applied; no main-scheduler step follows it.
     */
    fun buildUseCaseObservable(domainBody: GetBralaVoThreadsDomainBody) =
        _bralaVoRepository.isQuizReset(domainBody).subscribeOnSubscribeScheduler()
}
