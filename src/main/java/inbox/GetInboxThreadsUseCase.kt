/*
 * Loads inbox threads from the repository for a body holding an optional last thread id. The
 * returned Single is wrapped by the inherited subscribeOnSubscribeScheduler, using the facade's
 * main and subscribe schedulers.
 */
package inbox

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.InboxRepository

class GetInboxThreadsUseCase(
    private val inboxRepository: InboxRepository,
    schedulers: SchedulersFacade
) : SingleUseCase<GetInboxThreadsDomainBody, InboxThreads>(
    schedulers.mainScheduler,
    schedulers.subscribeScheduler
) {
    fun execute(argument: GetInboxThreadsDomainBody): Single<InboxThreads> =
        inboxRepository
            .getInboxThreads(argument)
            .let(::subscribeOnSubscribeScheduler)
}
