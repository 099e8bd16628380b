/*
 * Turns a SubmitQuizDomainBody into a Single of QuizResultDomainModel by delegating to
 * QuizResultRepository.getFinalResult.
 */
package quiz2

import app.quiz.domain.SubmitQuizDomainBody
import app.usecase.base.SingleUseCase
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.QuizResultRepository

class QuizResultGetUseCase(
    schedulerFacade: SchedulersFacade,
    private val quizRepository: QuizResultRepository
) : SingleUseCase<SubmitQuizDomainBody, QuizResultDomainModel>
    (schedulerFacade.mainScheduler, schedulerFacade.subscribeScheduler) {

    /**
     * Unlike the Boolean quiz use cases, this one declares its return type explicitly; both
     * inherited scheduler helpers are still applied in order.
     */
    public fun execute(argument: SubmitQuizDomainBody): Single<QuizResultDomainModel> =
        subscribeOnSubscribeScheduler(quizRepository.getFinalResult(argument)).observeOnMainScheduler()

}
