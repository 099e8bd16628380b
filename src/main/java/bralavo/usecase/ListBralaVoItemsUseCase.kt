/*
 * Streams lists of BralaVoChannelDomainModel from QuizRepository.getQuizQuestions for an
 * ObserveBralaVoChannelsDomainBody, using the ObservableUseCase base.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.ObservableUseCase
import bralavo.ObserveBralaVoChannelsDomainBody
import bralavo.model.BralaVoChannelDomainModel
import repository.QuizRepository

class ListBralaVoItemsUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    ObservableUseCase<ObserveBralaVoChannelsDomainBody, List<BralaVoChannelDomainModel>>(facade.mainScheduler, facade.subscribeScheduler) {
    /**
     * Unlike every other use case here, only the main-scheduler step is applied, with no
     * subscribe-scheduler step before it.
     */
    fun buildUseCaseObservable(argument: ObserveBralaVoChannelsDomainBody) =
        _bralaVoRepository.getQuizQuestions(argument).observeOnMainScheduler()
}
