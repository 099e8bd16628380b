/*
 * Checks through the repository's isNotificationSent for an AddPhotoDomainBody, returning a Single
 * whose Boolean result type is nullable.
 */
package privario.usecase

import app.privario.domain.AddPhotoDomainBody
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import repository.NotificationRepository

class PrivaRioStatusUseCase(
    facade: SchedulersFacade,
    private val _privaRioRepository: NotificationRepository
) : SingleUseCase<AddPhotoDomainBody, Boolean?>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    /**
     * Unlike the Boolean use cases beside it, the declared result type here allows null.
     */
    fun execute(argument: AddPhotoDomainBody) = applySchedulers(
        _privaRioRepository.isNotificationSent(argument)
    )

}
