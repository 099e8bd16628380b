/*
 * Wraps one repository query as a Boolean use case: the DeleteBralaVoChannelDomainBody goes to
 * QuizRepository.isAnswerSaved and its result comes back unchanged.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.DeleteBralaVoChannelDomainBody
import repository.QuizRepository

class CheckBralaVoAttachmentUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<DeleteBralaVoChannelDomainBody, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    /**
     * Only the subscribe-scheduler step is applied; no main-scheduler step follows it.
     */
    fun buildUseCaseObservable(domainBody: DeleteBralaVoChannelDomainBody) =
        _bralaVoRepository.isAnswerSaved(domainBody).subscribeOnSubscribeScheduler()
}
