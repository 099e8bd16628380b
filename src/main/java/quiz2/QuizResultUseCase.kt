/*
 * Turns a GetQuizResultDomainBody into a Single of QuizResultDomainModel by delegating to
 * QuizResultRepository.getQuizResult.
 */
package quiz2

import app.quiz.domain.GetQuizResultDomainBody
import app.usecase.base.SingleUseCase
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.QuizResultRepository

class QuizResultUseCase(
    schedulerFacade: SchedulersFacade,
    private val quizRepository: QuizResultRepository
) : SingleUseCase<GetQuizResultDomainBody, QuizResultDomainModel>
    (schedulerFacade.mainScheduler, schedulerFacade.subscribeScheduler) {

    /**
     * The repository Single is wrapped by subscribeOnSubscribeScheduler and then
     * observeOnMainScheduler, and the declared type matches the repository result.
     */
    public fun execute(argument: GetQuizResultDomainBody): Single<QuizResultDomainModel> =
        subscribeOnSubscribeScheduler(quizRepository.getQuizResult(argument)).observeOnMainScheduler()

}
