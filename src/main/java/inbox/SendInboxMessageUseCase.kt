/*
 * Sends one message through the inbox repository. The type parameters declare an
 * InboxMessageDomainModel result, but the return type of execute is inferred from
 * subscribeOnSubscribeScheduler.
 */
package inbox

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import repository.InboxRepository

class SendInboxMessageUseCase(
    private val inboxRepository: InboxRepository,
    schedulers: SchedulersFacade
) : SingleUseCase<SendInboxMessageDomainBody, InboxMessageDomainModel>(
    schedulers.mainScheduler,
    schedulers.subscribeScheduler
) {
    fun execute(argument: SendInboxMessageDomainBody) =
        inboxRepository.sendInboxMessage(argument)
            .let(::subscribeOnSubscribeScheduler)
}
