/*
 * Loads BralaVoPaginationMetaDomainModel for a LoadBralaVoThreadsDomainBody through
 * QuizRepository.getQuizResult, the same call that CheckChannelSubscriptionUseCase makes for a
 * default channel.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.LoadBralaVoThreadsDomainBody
import bralavo.model.BralaVoPaginationMetaDomainModel
import repository.QuizRepository

class GetBralaVoPageUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<LoadBralaVoThreadsDomainBody, BralaVoPaginationMetaDomainModel>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    /**
     * Only the subscribe-scheduler step is applied; no main-scheduler step follows it.
     */
    fun buildUseCaseObservable(argument: LoadBralaVoThreadsDomainBody) =
        _bralaVoRepository.getQuizResult(argument).subscribeOnSubscribeScheduler()
}
