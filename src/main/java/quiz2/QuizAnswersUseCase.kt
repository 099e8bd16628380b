/*
 * Exposes QuizResultRepository.getQuizScores as an Observable use case that emits lists of
 * QuizListItem for an ObserveQuizzesDomainBody.
 */
package quiz2

import app.quiz.domain.ObserveQuizzesDomainBody
import app.usecase.base.ObservableUseCase
import schedulers.SchedulersFacade
import quiz.QuizListItem
import repository.QuizResultRepository

class QuizAnswersUseCase(
    schedulerFacade: SchedulersFacade,
    private val quizRepository: QuizResultRepository
) : ObservableUseCase<ObserveQuizzesDomainBody, List<QuizListItem>>
    (schedulerFacade.mainScheduler, schedulerFacade.subscribeScheduler){

    /**
     * Only subscribeOnSubscribeScheduler is applied here; unlike QuizQuestionsUseCase, there is no
     * observeOnMainScheduler call.
     */
    public fun execute(argument: ObserveQuizzesDomainBody) =
        subscribeOnSubscribeScheduler(quizRepository.getQuizScores(argument))

}
