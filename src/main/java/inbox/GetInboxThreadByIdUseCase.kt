/*
 * Looks up one inbox thread by its Int id through the repository, returning a UI-layer item model.
 * The Single is wrapped by the inherited subscribeOnSubscribeScheduler built from the facade's
 * schedulers.
 */
package inbox

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.InboxRepository

class GetInboxThreadByIdUseCase(
    private val inboxRepository: InboxRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<Int, InboxItemUIModel>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    fun execute(argument: Int): Single<InboxItemUIModel> =
        inboxRepository
            .getInboxThreadById(argument)
            .let(::subscribeOnSubscribeScheduler)
}
