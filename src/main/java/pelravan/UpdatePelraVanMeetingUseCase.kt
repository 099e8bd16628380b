/*
 * Loads one meeting via PelraVanRepository.getMeeting, then fetches the current event and, if one
 * is present, passes both to the manager's updateReminder. The meeting load must succeed before
 * the event is fetched; either error fails the Single.
 */
package pelravan

import app.binding.FetchCurrentEventWithComponents
import app.pelravan.body.AcceptPelraVanMeetingDomainBody as AcceptPelraVanMeetingBody
import manager.BusinessMatchingManager as PelraVanManager
import app.optional.Optional
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import io.reactivex.Single
import repository.PelraVanRepository

class UpdatePelraVanMeetingUseCase(
    private val _pelraVanRepository: PelraVanRepository,
    private val _pelraVanReminderRepository: PelraVanManager,
    private val _getCurrentEventUseCase: FetchCurrentEventWithComponents,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<AcceptPelraVanMeetingBody, Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    public fun buildObservable(argument: AcceptPelraVanMeetingBody): Single<Boolean> {
        return subscribeOnSubscribeScheduler(
            _pelraVanRepository.getMeeting(
                argument
            ).flatMap { loadEventAndUpdateReminder(it) }
        )
    }

    /**
     * Unlike SyncPelraVanMeetingsUseCase, an absent event is tolerated here rather than thrown on.
     */
    private fun loadEventAndUpdateReminder(meeting: PelraVanMeetingDomainModel): Single<Boolean> {
        return _getCurrentEventUseCase.execute().map { updateMeetingReminder(meeting, it) }
    }

    /**
     * Returns true whether or not an event was found, so a missing event silently skips the
     * reminder update; only errors yield no true.
     */
    private fun updateMeetingReminder(
        meeting: PelraVanMeetingDomainModel,
        event: Optional<EventDomainModel>,
    ): Boolean {
        if (event.value != null)
            _pelraVanReminderRepository.updateReminder(event.value!!, meeting)
        return true
    }
}
