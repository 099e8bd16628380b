package app.notifications.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleSubscribeUseCase
import io.reactivex.Single as p_2
import repository.PollRepository

class HasNotificationsUseCase(
  private val _notificationsRepository: PollRepository,
  schedulersFacade: SchedulersFacade
) : SingleSubscribeUseCase<Boolean>(
  schedulersFacade.mainScheduler,
  schedulersFacade.subscribeScheduler
) {

  /**
   * Answer comes from isPollOpen, subscribed on the subscribe scheduler.
   */
  fun hasNotifications(): p_2<Boolean> {
    val single = _notificationsRepository.isPollOpen()
    return subscribeOnSubscribeScheduler(single)
  }
}
