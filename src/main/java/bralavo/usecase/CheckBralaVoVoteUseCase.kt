/*
 * Wraps QuizRepository.isQuizLocked as a Boolean use case keyed by a plain Int id.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import repository.QuizRepository

class CheckBralaVoVoteUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<Int, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    /**
     * Only the subscribe-scheduler step is applied; no main-scheduler step follows it.
     */
    fun buildUseCaseObservable(id: Int) =
        _bralaVoRepository.isQuizLocked(id).subscribeOnSubscribeScheduler()
}
