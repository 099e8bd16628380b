package inbox

import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.InboxRepository
import schedulers.SchedulersFacade

/**
 * Sends a message that failed to send again; it keeps its place in the thread while pending.
 */
class ResendInboxMessageUseCase(
    private val inboxRepository: InboxRepository,
    schedulers: SchedulersFacade
) : SingleUseCase<ResendInboxMessageDomainBody, InboxMessageDomainModel>(
    schedulers.mainScheduler,
    schedulers.subscribeScheduler
) {
    fun execute(argument: ResendInboxMessageDomainBody): Single<InboxMessageDomainModel> =
        inboxRepository
            .resendInboxMessage(argument)
            .let(::subscribeOnSubscribeScheduler)
}
