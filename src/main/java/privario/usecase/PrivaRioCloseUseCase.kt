/*
 * Turns an UpdatePhotoIsLikedStatusDomainBody into the repository's isNotificationRead Boolean
 * Single, built with the facade's main and subscribe schedulers.
 */
package privario.usecase

import app.privario.domain.UpdatePhotoIsLikedStatusDomainBody
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import repository.NotificationRepository

class PrivaRioCloseUseCase(
    facade: SchedulersFacade,
    private val _privaRioRepository: NotificationRepository
) : SingleUseCase<UpdatePhotoIsLikedStatusDomainBody, Boolean>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    /**
     * Uses subscribeOnSubscribeScheduler, not applySchedulers as the other PrivaRio Single use
     * cases here do.
     */
    fun execute(argument: UpdatePhotoIsLikedStatusDomainBody) = subscribeOnSubscribeScheduler(
        _privaRioRepository.isNotificationRead(argument)
    )

}
