/*
 * Wraps QuizResultRepository.isResultSynced for a LoadQuizzesDomainBody as a Single of Boolean use
 * case.
 */
package quiz2

import app.quiz.domain.LoadQuizzesDomainBody
import app.usecase.base.SingleUseCase
import schedulers.SchedulersFacade
import repository.QuizResultRepository

class QuizAnswerUseCase(
    schedulerFacade: SchedulersFacade,
    private val quizRepository: QuizResultRepository
) : SingleUseCase<LoadQuizzesDomainBody, Boolean>
    (schedulerFacade.mainScheduler, schedulerFacade.subscribeScheduler) {

    /**
     * The return type is inferred; both inherited scheduler helpers are applied, subscribe first,
     * then observe on the main scheduler.
     */
    public fun execute(argument: LoadQuizzesDomainBody) =
        subscribeOnSubscribeScheduler(quizRepository.isResultSynced(argument)).observeOnMainScheduler()

}
