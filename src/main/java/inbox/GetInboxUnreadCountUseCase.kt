/*
 * Exposes the repository's unread inbox count as an Observable, which can emit more than one value
 * over time. It takes no input, and the stream is wrapped by subscribeOnSubscribeScheduler.
 */
package inbox

import schedulers.SchedulersFacade
import app.usecase.base.SimpleObservableUseCase
import io.reactivex.Observable
import repository.InboxRepository

class GetInboxUnreadCountUseCase(
    private val inboxRepository: InboxRepository,
    schedulers: SchedulersFacade
) : SimpleObservableUseCase<Int>(
    schedulers.mainScheduler,
    schedulers.subscribeScheduler
) {
    fun execute(): Observable<Int> =
        inboxRepository
            .getInboxUnreadCount()
            .let(::subscribeOnSubscribeScheduler)
}
