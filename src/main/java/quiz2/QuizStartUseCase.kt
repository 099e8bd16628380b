/*
 * Turns a DeleteQuizDomainBody into a Single of Boolean by delegating to
 * QuizResultRepository.isResultStored.
 */
package quiz2

import app.quiz.domain.DeleteQuizDomainBody
import app.usecase.base.SingleUseCase
import schedulers.SchedulersFacade
import repository.QuizResultRepository

class QuizStartUseCase(
    schedulerFacade: SchedulersFacade,
    private val quizRepository: QuizResultRepository
) : SingleUseCase<DeleteQuizDomainBody, Boolean>
    (schedulerFacade.mainScheduler, schedulerFacade.subscribeScheduler) {

    /**
     * Both inherited scheduler helpers are applied in order, and the return type is inferred from
     * the chain.
     */
    public fun execute(argument: DeleteQuizDomainBody) =
        subscribeOnSubscribeScheduler(quizRepository.isResultStored(argument)).observeOnMainScheduler()

}
