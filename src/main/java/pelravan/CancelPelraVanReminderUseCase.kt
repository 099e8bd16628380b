package pelravan

import app.pelravan.body.DeletePelraVanMeetingDomainBody as DeletePelraVanMeetingBody
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import manager.BusinessMatchingManager as PelraVanManager
import io.reactivex.Single
import repository.PelraVanRepository

/**
 * Asks the repository to cancel the meeting, then removes its local reminder.
 */
class CancelPelraVanReminderUseCase(
    private val _pelraVanRepository: PelraVanRepository,
    private val _pelraVanReminderRepository: PelraVanManager,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<DeletePelraVanMeetingBody, Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    /**
     * doOnSuccess runs on every successful result, including false, but the reminder is removed
     * only when true comes back; on false or error it stays.
     */
    public fun buildObservable(argument: DeletePelraVanMeetingBody): Single<Boolean> {
        return subscribeOnSubscribeScheduler(
            _pelraVanRepository.isMeetingCancelled(argument)
                .doOnSuccess { cancelReminder(argument, it) })
    }

    private fun cancelReminder(argument: DeletePelraVanMeetingBody, b1: Boolean) {
        if (b1) _pelraVanReminderRepository.cancelPelraVanReminder(argument.meetingId)
    }
}
