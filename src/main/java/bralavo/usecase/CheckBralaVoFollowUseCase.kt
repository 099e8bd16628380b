/*
 * Wraps QuizRepository.isQuizAnswered as a Boolean use case for an EditBralaVoThreadDomainBody,
 * passing the repository result through unchanged.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.EditBralaVoThreadDomainBody
import repository.QuizRepository

class CheckBralaVoFollowUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<EditBralaVoThreadDomainBody, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {

    /**
     * Both scheduler steps are chained, the subscribe step before the main step.
     */
    fun buildUseCaseObservable(domainBody: EditBralaVoThreadDomainBody) =
        _bralaVoRepository.isQuizAnswered(domainBody).subscribeOnSubscribeScheduler().observeOnMainScheduler()
}
