/*
 * Wraps QuizRepository.isQuizSaved as a Boolean use case for an
 * IsBralaVoChannelDataLoadedDomainBody, passing the repository result through unchanged.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.IsBralaVoChannelDataLoadedDomainBody
import repository.QuizRepository

class CheckBralaVoHideUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<IsBralaVoChannelDataLoadedDomainBody, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    /**
     * Only the subscribe-scheduler step is applied here; no main-scheduler step follows it.
     */
    fun buildUseCaseObservable(argument: IsBralaVoChannelDataLoadedDomainBody) =
        _bralaVoRepository.isQuizSaved(argument).subscribeOnSubscribeScheduler()
}
