/*
 * Exposes QuizResultRepository.getQuizAnswers as an Observable use case that emits lists of
 * QuizQuestionDomainModel for an ObserveQuizQuestionsDomainBody.
 */
package quiz2

import app.quiz.domain.ObserveQuizQuestionsDomainBody
import app.quiz.domain.QuizQuestionDomainModel
import app.usecase.base.ObservableUseCase
import schedulers.SchedulersFacade
import repository.QuizResultRepository

class QuizQuestionsUseCase(
    schedulerFacade: SchedulersFacade,
    private val quizRepository: QuizResultRepository
) : ObservableUseCase<ObserveQuizQuestionsDomainBody, List<QuizQuestionDomainModel>>
    (schedulerFacade.mainScheduler, schedulerFacade.subscribeScheduler) {

    /**
     * Each emitted list passes through subscribeOnSubscribeScheduler and then
     * observeOnMainScheduler, with the return type inferred from that chain.
     */
    public fun execute(argument: ObserveQuizQuestionsDomainBody) =
        subscribeOnSubscribeScheduler(quizRepository.getQuizAnswers(argument)).observeOnMainScheduler()

}
