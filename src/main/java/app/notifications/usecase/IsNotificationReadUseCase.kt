package app.notifications.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import io.reactivex.Single as p_2
import repository.PollRepository

class IsNotificationReadUseCase(
    private val _notificationsRepository: PollRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<Int, Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {

    /**
     * Read state comes from the repository's isPollVoted result for this id.
     */
    fun isNotificationRead(id: Int): p_2<Boolean> {
        val single = _notificationsRepository.isPollVoted(id)
        // Runs the repository Single on the subscribe scheduler from the facade.
        return subscribeOnSubscribeScheduler(single)
    }
}
