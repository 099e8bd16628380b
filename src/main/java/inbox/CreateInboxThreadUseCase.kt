/*
 * Passes a thread-creation body to the inbox repository and returns its Single of Int. The Single
 * is wrapped by the inherited subscribeOnSubscribeScheduler, which the constructor feeds with the
 * facade's main and subscribe schedulers.
 */
package inbox

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.InboxRepository

class CreateInboxThreadUseCase(
    private val inboxRepository: InboxRepository,
    schedulers: SchedulersFacade
) : SingleUseCase<CreateInboxThreadDomainBody, Int>(
    schedulers.mainScheduler,
    schedulers.subscribeScheduler
) {
    fun execute(argument: CreateInboxThreadDomainBody): Single<Int> =
        inboxRepository
            .createInboxThread(argument)
            .let(::subscribeOnSubscribeScheduler)
}
