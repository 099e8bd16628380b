/*
 * Runs _deleteAttachmentUseCase for an attachment id, then calls deleteAvatarFromLoggedInUser,
 * chaining the two Singles so the second starts only after the first succeeds.
 */
package user.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import attachment.AttachmentCheckUseCase
import attachment.AttachmentIdDomainBody
import repository.UserProfileRepository

class DeleteUserAvatarUseCase(
    private val _userRepository: UserProfileRepository,
    private val _deleteAttachmentUseCase: AttachmentCheckUseCase,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<AttachmentIdDomainBody, Boolean?>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {

    /**
     * subscribeOnSubscribeScheduler wraps the whole chain, not just the attachment step.
     */
    fun execute(argument: AttachmentIdDomainBody) = subscribeOnSubscribeScheduler(_deleteAttachmentUseCase.execute(argument)
        .flatMap {
            // The attachment result is ignored, and if that step errors this never runs and the
            // error passes through.
            return@flatMap _userRepository.deleteAvatarFromLoggedInUser()
        })
}
