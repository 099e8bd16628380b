/*
 * Streams a nullable BralaVoThreadDomainModel from QuizRepository.getQuiz for a
 * GetBralaVoThreadDomainBody, using the ObservableUseCase base rather than the single-result base
 * that the check use cases extend.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.ObservableUseCase
import bralavo.GetBralaVoThreadDomainBody
import bralavo.model.BralaVoThreadDomainModel
import repository.QuizRepository

class GetBralaVoChannelUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    ObservableUseCase<GetBralaVoThreadDomainBody, BralaVoThreadDomainModel?>(facade.mainScheduler, facade.subscribeScheduler) {
    /**
     * The subscribe-scheduler step comes first and the main-scheduler step second.
     */
    fun buildUseCaseObservable(argument: GetBralaVoThreadDomainBody) =
        _bralaVoRepository.getQuiz(argument).subscribeOnSubscribeScheduler().observeOnMainScheduler()
}
