/*
 * Sends an attachment id body to MeetingRepository.updateSettings and returns the resulting
 * Boolean as a Single use case.
 */
package attachment

import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade

class AttachmentCheckUseCase(
    private val restDomainRepository: MeetingRepository,
    schedulers: SchedulersFacade
) :
    SingleUseCase<AttachmentIdDomainBody, Boolean>(
        schedulers.mainScheduler,
        schedulers.subscribeScheduler
    ) {

    /**
     * The repository Single goes only through the inherited subscribeOnSubscribeScheduler; no
     * observeOnMainScheduler step is added.
     */
    public fun execute(argument: AttachmentIdDomainBody): Single<Boolean> =
        subscribeOnSubscribeScheduler(
            restDomainRepository.updateSettings(argument)
        )
}
