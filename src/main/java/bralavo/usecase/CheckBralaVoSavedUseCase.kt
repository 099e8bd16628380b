/*
 * Wraps QuizRepository.isQuizCompleted as a Boolean use case for a GetBralaVoThreadDomainBody,
 * passing the repository result through unchanged.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.GetBralaVoThreadDomainBody
import repository.QuizRepository

class CheckBralaVoSavedUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<GetBralaVoThreadDomainBody, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    /**
     * Both scheduler steps are chained, the subscribe step before the main step.
     */
    fun buildUseCaseObservable(argument: GetBralaVoThreadDomainBody) =
        _bralaVoRepository.isQuizCompleted(argument).subscribeOnSubscribeScheduler().observeOnMainScheduler()
}
