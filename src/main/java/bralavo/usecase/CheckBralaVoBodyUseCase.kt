/*
 * Wraps QuizRepository.isOptionSaved as a Boolean use case for a DeleteBralaVoCommentDomainBody,
 * passing the repository result through unchanged.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.DeleteBralaVoCommentDomainBody
import repository.QuizRepository

class CheckBralaVoBodyUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<DeleteBralaVoCommentDomainBody, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    /**
     * Both scheduler steps are chained, the subscribe step before the main step.
     */
    fun buildUseCaseObservable(domainBody: DeleteBralaVoCommentDomainBody) =
        _bralaVoRepository.isOptionSaved(domainBody).subscribeOnSubscribeScheduler().observeOnMainScheduler()
}
