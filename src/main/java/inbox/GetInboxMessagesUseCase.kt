/*
 * Fetches a thread's messages through the inbox repository, given a thread id and an optional
 * last-message timestamp. The declared result is only metadata: a last timestamp and a
 * hasMoreItems flag. The Single passes through the inherited subscribeOnSubscribeScheduler.
 */
package inbox

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.InboxRepository

class GetInboxMessagesUseCase(
    private val inboxRepository: InboxRepository,
    schedulers: SchedulersFacade
) : SingleUseCase<GetInboxMessagesDomainBody, InboxMessagesMetaDomainModel>(
    schedulers.mainScheduler,
    schedulers.subscribeScheduler
) {
    fun execute(argument: GetInboxMessagesDomainBody): Single<InboxMessagesMetaDomainModel> =
        inboxRepository
            .getInboxMessages(argument)
            .let(::subscribeOnSubscribeScheduler)
}
