/*
 * Fetches one BralaVoCommentDomainModel by Int id through QuizRepository.getAttempt, as a
 * single-result use case.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.model.BralaVoCommentDomainModel
import repository.QuizRepository

class GetBralaVoCommentsUseCase (
    facade: SchedulersFacade,
    private val _bralaVoRepository: QuizRepository,
) : SingleUseCase<Int, BralaVoCommentDomainModel>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {
    /**
     * Both scheduler steps are chained, the subscribe step before the main step.
     */
    fun buildUseCaseObservable(id: Int) =
        _bralaVoRepository.getAttempt(id).subscribeOnSubscribeScheduler().observeOnMainScheduler()
}
