/*
 * Asks the repository for a thread matching a list of recipient ids. The result arrives wrapped in
 * Optional, so callers must handle the case with no matching thread. The Single passes through the
 * inherited subscribeOnSubscribeScheduler like the other inbox use cases.
 */
package inbox

import app.optional.Optional
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.InboxRepository

class GetInboxThreadByRecipientsUseCase(
    private val inboxRepository: InboxRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<List<String>, Optional<InboxItemUIModel>>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    fun execute(recipientsIds: List<String>): Single<Optional<InboxItemUIModel>> =
        inboxRepository
            .getInboxThreadByRecipients(recipientsIds)
            .let(::subscribeOnSubscribeScheduler)
}
