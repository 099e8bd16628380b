package privario.usecase

import com.quaderel.domain.privario.PrivaRioDomainModel
import app.privario.domain.PrivaRioPhotoIdDomainBody
import schedulers.SchedulersFacade
import app.usecase.base.ObservableUseCase
import repository.NotificationRepository

/**
 * Unlike the Single-based use cases here, this emits a stream of PrivaRioDomainModel values for
 * one photo id, not a single answer.
 */
class PrivaRioSessionStreamUseCase(
    facade: SchedulersFacade,
    private val _privaRioRepository: NotificationRepository
) : ObservableUseCase<
        PrivaRioPhotoIdDomainBody,
        PrivaRioDomainModel
        >(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    // Emissions continue for as long as the repository Observable keeps emitting; subscription
    // happens on the subscribe scheduler.
    fun execute(argument: PrivaRioPhotoIdDomainBody) = subscribeOnSubscribeScheduler(
        _privaRioRepository.getNotifications(argument)
    )
}
