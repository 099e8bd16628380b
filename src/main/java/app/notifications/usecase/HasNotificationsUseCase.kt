/*
 * Returns the repository's isPollOpen result as a Single<Boolean>, taking no argument and wrapping
 * the call only with the subscribe-scheduler helper.
 */
package app.notifications.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleSubscribeUseCase
import io.reactivex.Single
import repository.PollRepository

class HasNotificationsUseCase(
  private val _notificationsRepository: PollRepository,
  schedulersFacade: SchedulersFacade
) : SingleSubscribeUseCase<Boolean>(
  schedulersFacade.mainScheduler,
  schedulersFacade.subscribeScheduler
) {

  fun hasNotifications(): Single<Boolean> {
    val single = _notificationsRepository.isPollOpen()
    // No main-scheduler observation is added here, unlike GetNotificationsUseCase.
    return subscribeOnSubscribeScheduler(single)
  }
}
