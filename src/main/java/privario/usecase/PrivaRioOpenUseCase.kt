/*
 * Passes a ReportPhotoDomainBody to the repository's isNotificationSaved and returns that Boolean
 * Single through applySchedulers.
 */
package privario.usecase

import app.privario.domain.ReportPhotoDomainBody
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import repository.NotificationRepository

class PrivaRioOpenUseCase(
    facade: SchedulersFacade,
    private val _privaRioRepository: NotificationRepository
) : SingleUseCase<ReportPhotoDomainBody, Boolean>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    /**
     * Each execute call asks the repository for a new Single, so calls stay independent here.
     */
    fun execute(argument: ReportPhotoDomainBody) = applySchedulers(
        _privaRioRepository.isNotificationSaved(argument)
    )

}
