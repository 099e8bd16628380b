/*
 * Turns a ResetQuizProgressDomainBody into a Single of Boolean by delegating to
 * QuizResultRepository.isResultCleared.
 */
package quiz2

import app.quiz.domain.ResetQuizProgressDomainBody
import app.usecase.base.SingleUseCase
import schedulers.SchedulersFacade
import repository.QuizResultRepository

class QuizSaveUseCase(
    schedulerFacade: SchedulersFacade,
    private val quizRepository: QuizResultRepository
) : SingleUseCase<ResetQuizProgressDomainBody, Boolean>
    (schedulerFacade.mainScheduler, schedulerFacade.subscribeScheduler) {

    /**
     * The repository Single is wrapped by subscribeOnSubscribeScheduler and then
     * observeOnMainScheduler, and the return type is inferred.
     */
    public fun execute(argument: ResetQuizProgressDomainBody) =
        subscribeOnSubscribeScheduler(quizRepository.isResultCleared(argument)).observeOnMainScheduler()

}
