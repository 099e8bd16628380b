/*
 * Fetches a nullable BralaVoThreadDomainModel by Int id through QuizRepository.getQuizDetails, as
 * a single-result use case.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.model.BralaVoThreadDomainModel
import repository.QuizRepository

class GetBralaVoPollUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<Int, BralaVoThreadDomainModel?>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    /**
     * Only the subscribe-scheduler step is applied; no main-scheduler step follows it.
     */
    fun buildUseCaseObservable(id: Int) =
        _bralaVoRepository.getQuizDetails(id).subscribeOnSubscribeScheduler()
}
