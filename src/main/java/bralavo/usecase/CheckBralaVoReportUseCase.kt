/*
 * Wraps QuizRepository.isAttemptValid as a Boolean use case for an EditBralaVoCommentDomainBody,
 * passing the repository result through unchanged.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.EditBralaVoCommentDomainBody
import repository.QuizRepository

class CheckBralaVoReportUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<EditBralaVoCommentDomainBody, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    /**
     * Both scheduler steps are chained, the subscribe step before the main step.
     */
    fun buildUseCaseObservable(domainBody: EditBralaVoCommentDomainBody) =
        _bralaVoRepository.isAttemptValid(domainBody).subscribeOnSubscribeScheduler().observeOnMainScheduler()
}
