/*
 * Passes a GetNotificationsDomainBody straight to the repository's getPollResults and returns the
 * resulting Single of PagedNotificationsDomainModel, wrapped in both scheduler helpers from
 * SingleUseCase.
 */
package app.notifications.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.PollRepository

class GetNotificationsUseCase(
  private val _notificationsRepository: PollRepository,
  schedulersFacade: SchedulersFacade
) : SingleUseCase<GetNotificationsDomainBody, PagedNotificationsDomainModel>(
  schedulersFacade.mainScheduler,
  schedulersFacade.subscribeScheduler
) {

  fun getNotifications(argument: GetNotificationsDomainBody): Single<PagedNotificationsDomainModel> {
    val single = _notificationsRepository.getPollResults(argument)
    // The subscribe-scheduler wrapper goes on first and the main-scheduler observation on top; the
    // other notification use cases here apply only the first.
    return observeOnMainScheduler(subscribeOnSubscribeScheduler(single))
  }
}
