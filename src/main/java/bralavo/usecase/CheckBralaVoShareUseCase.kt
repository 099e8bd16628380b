/*
 * Wraps QuizRepository.isResultSaved as a Boolean use case for a ShareBralaVoDomainBody, passing
 * the repository result through unchanged.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.body.ShareBralaVoDomainBody
import repository.QuizRepository

class CheckBralaVoShareUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<ShareBralaVoDomainBody, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    /**
     * Both scheduler steps are chained, the subscribe step before the main step.
     */
    fun buildUseCaseObservable(domainBody: ShareBralaVoDomainBody) =
        _bralaVoRepository.isResultSaved(domainBody).subscribeOnSubscribeScheduler().observeOnMainScheduler()
}
