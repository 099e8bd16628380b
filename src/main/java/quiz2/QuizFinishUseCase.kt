/*
 * Turns a DeleteQuizzesFromComponentDomainBody into a Single of Boolean by delegating to
 * QuizResultRepository.isAttemptSaved.
 */
package quiz2

import app.quiz.domain.DeleteQuizzesFromComponentDomainBody
import app.usecase.base.SingleUseCase
import schedulers.SchedulersFacade
import repository.QuizResultRepository

class QuizFinishUseCase(
    schedulerFacade: SchedulersFacade,
    private val quizRepository: QuizResultRepository
) : SingleUseCase<DeleteQuizzesFromComponentDomainBody, Boolean>
    (schedulerFacade.mainScheduler, schedulerFacade.subscribeScheduler) {

    /**
     * Only subscribeOnSubscribeScheduler is applied; unlike most sibling quiz use cases, there is
     * no observeOnMainScheduler step.
     */
    public fun execute(argument: DeleteQuizzesFromComponentDomainBody) =
        subscribeOnSubscribeScheduler(quizRepository.isAttemptSaved(argument))

}
