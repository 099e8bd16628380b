/*
 * Turns a SaveQuizResponseDomainBody into a Single of Boolean by delegating to
 * QuizResultRepository.isAnswerSubmitted.
 */
package quiz2

import app.quiz.domain.SaveQuizResponseDomainBody
import app.usecase.base.SingleUseCase
import schedulers.SchedulersFacade
import repository.QuizResultRepository

class QuizDeleteUseCase(
    schedulerFacade: SchedulersFacade,
    private val quizRepository: QuizResultRepository
) : SingleUseCase<SaveQuizResponseDomainBody, Boolean>
    (schedulerFacade.mainScheduler, schedulerFacade.subscribeScheduler) {

    /**
     * The repository Single is wrapped by subscribeOnSubscribeScheduler and then
     * observeOnMainScheduler, and the return type is inferred.
     */
    public fun execute(argument: SaveQuizResponseDomainBody) =
        subscribeOnSubscribeScheduler(quizRepository.isAnswerSubmitted(argument)).observeOnMainScheduler()

}
