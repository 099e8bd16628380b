/*
 * Wraps QuizRepository.isQuizStarted as a Boolean use case for a DeleteBralaVoThreadDomainBody,
 * passing the repository result through unchanged.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.DeleteBralaVoThreadDomainBody
import repository.QuizRepository

class CheckBralaVoItemUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<DeleteBralaVoThreadDomainBody, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    /**
     * Both scheduler steps are chained, the subscribe step before the main step.
     */
    fun buildUseCaseObservable(domainBody: DeleteBralaVoThreadDomainBody) =
        _bralaVoRepository.isQuizStarted(domainBody).subscribeOnSubscribeScheduler().observeOnMainScheduler()
}
