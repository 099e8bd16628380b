/*
 * Uploads raw attachment bytes through MeetingRepository.uploadAttachment and returns the
 * resulting AttachmentDomainModel as a Single.
 */
package attachment

import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import com.quaderel.domain.attachment.AttachmentDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade

/**
 * The SchedulersFacade is read only at construction, to hand its main and subscribe schedulers to
 * SingleUseCase.
 */
class AttachmentUploadUseCase(
    private val restDomainRepository: MeetingRepository,
    schedulers: SchedulersFacade
) :
    SingleUseCase<ByteArray, AttachmentDomainModel>(
        schedulers.mainScheduler,
        schedulers.subscribeScheduler
    ) {

    /**
     * The byte array goes straight to the repository, and no observeOnMainScheduler step is added.
     */
    public fun execute(argument: ByteArray): Single<AttachmentDomainModel> =
        subscribeOnSubscribeScheduler(
            restDomainRepository.uploadAttachment(argument)
        )
}
