package bralavo

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import repository.QuizRepository

/**
 * Pins a thread (the server makes it sticky), forwarding the body unchanged to the repository on
 * the subscribe scheduler.
 */
class PinBralaVoThreadUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<PinBralaVoThreadDomainBody, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    fun buildUseCaseObservable(domainBody: PinBralaVoThreadDomainBody) =
        _bralaVoRepository.pinThread(domainBody).subscribeOnSubscribeScheduler().observeOnMainScheduler()
}
