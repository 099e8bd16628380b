package app.notifications.usecase

import app.schedulers.SchedulersFacade
import app.usecase.base.SingleSubscribeUseCase
import fn.p_2
import repository.PollRepository

class HasNotificationsUseCase(
  private val _notificationsRepository: PollRepository,
  schedulersFacade: SchedulersFacade
) : SingleSubscribeUseCase<Boolean>(
  schedulersFacade.getMainScheduler(),
  schedulersFacade.getSubscribeScheduler()
) {

  /**
   * Answer comes from isPollOpen, subscribed on the subscribe scheduler.
   */
  fun hasNotifications(): p_2<Boolean> {
    val single = _notificationsRepository.isPollOpen()
    return subscribeOnSubscribeScheduler(single)
  }
}
