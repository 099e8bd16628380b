/*
 * Fetches pagination metadata for a LoadPrivaRioPhotosDomainBody through the repository's
 * getNotification, with the base class typed to a nullable PrivaRioPaginationMetaDomainModel.
 */
package privario.usecase

import app.privario.domain.LoadPrivaRioPhotosDomainBody
import app.privario.domain.PrivaRioPaginationMetaDomainModel
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import repository.NotificationRepository

class PrivaRioLookupUseCase(
    facade: SchedulersFacade,
    private val _privaRioRepository: NotificationRepository
) : SingleUseCase<LoadPrivaRioPhotosDomainBody, PrivaRioPaginationMetaDomainModel?>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    /**
     * The return type is inferred from applySchedulers, and getNotification is called once per
     * execute.
     */
    fun execute(argument: LoadPrivaRioPhotosDomainBody) = applySchedulers(
        _privaRioRepository.getNotification(argument)
    )

}
