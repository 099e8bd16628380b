package inbox

import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.InboxRepository
import schedulers.SchedulersFacade

/**
 * Marks every message of a thread as read; emits the repository's answer (the thread's unread
 * count after the change).
 */
class MarkInboxThreadAsReadUseCase(
    private val inboxRepository: InboxRepository,
    schedulers: SchedulersFacade
) : SingleUseCase<Int, Int>(
    schedulers.mainScheduler,
    schedulers.subscribeScheduler
) {
    fun execute(threadId: Int): Single<Int> =
        inboxRepository
            .markInboxThreadAsRead(threadId)
            .let(::subscribeOnSubscribeScheduler)
}
