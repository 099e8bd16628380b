/*
 * Wraps QuizRepository.isQuizSubmitted as a Boolean use case for a LoadBralaVoDomainBody;
 * CheckChannelSubscriptionUseCase makes this same call as its first step.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.LoadBralaVoDomainBody
import repository.QuizRepository

class CheckBralaVoSubscriptionUseCase(
    facade: SchedulersFacade,
    private val _bralaVoRepository: QuizRepository
) :
    SingleUseCase<LoadBralaVoDomainBody, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    /**
     * Only the subscribe-scheduler step is applied; no main-scheduler step follows it.
     */
    fun buildUseCaseObservable(argument: LoadBralaVoDomainBody) =
        _bralaVoRepository.isQuizSubmitted(argument).subscribeOnSubscribeScheduler()
}
