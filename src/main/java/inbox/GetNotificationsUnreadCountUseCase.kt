/*
 * Same shape as the inbox unread count, but it reads the notifications repository instead. The
 * return type of execute is not declared; it is inferred from what subscribeOnSubscribeScheduler
 * returns.
 */
package inbox

import schedulers.SchedulersFacade
import app.usecase.base.SimpleObservableUseCase
import repository.NotificationsRepository

class GetNotificationsUnreadCountUseCase(
    private val notificationsRepository: NotificationsRepository,
    schedulers: SchedulersFacade,
) : SimpleObservableUseCase<Int>(
    schedulers.mainScheduler, schedulers.subscribeScheduler
) {

    fun execute() =
        notificationsRepository.getNotificationsUnreadCount().let(::subscribeOnSubscribeScheduler)
}
