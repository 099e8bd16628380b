/*
 * Wraps QuizRepository.isQuizOpen as a Boolean use case keyed by a plain Int.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import repository.QuizRepository

class CheckBralaVoLikeUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<Int, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    /**
     * Only the subscribe-scheduler step is applied; no main-scheduler step follows it.
     */
    fun buildUseCaseObservable(params: Int) =
        _bralaVoRepository.isQuizOpen(params).subscribeOnSubscribeScheduler()
}
