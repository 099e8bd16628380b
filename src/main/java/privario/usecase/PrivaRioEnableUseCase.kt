/*
 * Maps a DeletePhotoDomainBody to the repository's isNotificationDeleted Boolean Single, using
 * SchedulersFacade's two schedulers.
 */
package privario.usecase

import app.privario.domain.DeletePhotoDomainBody
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import repository.NotificationRepository

class PrivaRioEnableUseCase(
    facade: SchedulersFacade,
    private val _privaRioRepository: NotificationRepository
) : SingleUseCase<DeletePhotoDomainBody, Boolean>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    /**
     * isNotificationDeleted is invoked on every execute call, and its Single is then passed to
     * applySchedulers.
     */
    fun execute(argument: DeletePhotoDomainBody) = applySchedulers(
        _privaRioRepository.isNotificationDeleted(argument)
    )

}
