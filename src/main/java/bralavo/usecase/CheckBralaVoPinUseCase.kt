/*
 * Wraps QuizRepository.isQuestionAnswered as a Boolean use case for a
 * GetBralaVoCommentsDomainBody, passing the repository result through unchanged.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.GetBralaVoCommentsDomainBody
import repository.QuizRepository

class CheckBralaVoPinUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<GetBralaVoCommentsDomainBody, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    /**
     * Both scheduler steps are chained, the subscribe step before the main step.
     */
    fun buildUseCaseObservable(domainBody: GetBralaVoCommentsDomainBody) =
        _bralaVoRepository.isQuestionAnswered(domainBody).subscribeOnSubscribeScheduler().observeOnMainScheduler()
}
