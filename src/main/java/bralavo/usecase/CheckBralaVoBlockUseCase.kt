/*
 * Wraps QuizRepository.isTimerSet as a Boolean use case for a BlockBralaVoDomainBody, passing the
 * repository result through unchanged.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.body.BlockBralaVoDomainBody
import repository.QuizRepository

class CheckBralaVoBlockUseCase(
    facade: SchedulersFacade,
    private val _bralaVoRepository: QuizRepository
) :
    SingleUseCase<BlockBralaVoDomainBody, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    /**
     * Both scheduler steps from the base class are chained, the subscribe step first and the main
     * step second.
     */
    fun buildUseCaseObservable(domainBody: BlockBralaVoDomainBody) =
        _bralaVoRepository.isTimerSet(domainBody).subscribeOnSubscribeScheduler().observeOnMainScheduler()
}
