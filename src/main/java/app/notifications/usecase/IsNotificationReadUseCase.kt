/*
 * Looks up a single item by integer id through the repository's isPollVoted and returns its
 * Boolean result as a Single.
 */
package app.notifications.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.PollRepository

class IsNotificationReadUseCase(
    private val _notificationsRepository: PollRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<Int, Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {

    fun isNotificationRead(id: Int): Single<Boolean> {
        val single = _notificationsRepository.isPollVoted(id)
        // Although the base class is SingleUseCase, only the subscribe-scheduler wrapper is
        // applied, so there is no main-scheduler observation.
        return subscribeOnSubscribeScheduler(single)
    }
}
