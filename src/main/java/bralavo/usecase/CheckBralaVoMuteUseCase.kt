/*
 * Wraps QuizRepository.isScoreSaved as a Boolean use case for a PostBralaVoCommentDomainBody,
 * passing the repository result through unchanged.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.PostBralaVoCommentDomainBody
import repository.QuizRepository

class CheckBralaVoMuteUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<PostBralaVoCommentDomainBody, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    /**
     * Both scheduler steps are chained, the subscribe step before the main step.
     */
    fun buildUseCaseObservable(argument: PostBralaVoCommentDomainBody) =
        _bralaVoRepository.isScoreSaved(argument).subscribeOnSubscribeScheduler().observeOnMainScheduler()
}
