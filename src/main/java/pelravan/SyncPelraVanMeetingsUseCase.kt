/*
 * Fetches meeting changes from PelraVanRepository.getSlots, then loads the current event and hands
 * both to the manager's syncMeetings, emitting true once that finishes. The order is fixed: the
 * event is fetched only after the changes arrive, and an error in either fetch or in syncMeetings
 * fails the Single.
 */
package pelravan

import app.binding.FetchCurrentEventWithComponents
import app.pelravan.body.LoadPelraVanMeetingsDomainBody as LoadPelraVanMeetingsBody
import manager.BusinessMatchingManager as PelraVanManager
import schedulers.SchedulersFacade
import pelravan.model.PelraVanMeetingChange
import app.usecase.base.SingleUseCase
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import app.optional.Optional
import io.reactivex.Single
import repository.PelraVanRepository

class SyncPelraVanMeetingsUseCase(
    private val _pelraVanRepository: PelraVanRepository,
    private val _pelraVanReminderRepository: PelraVanManager,
    private val _getCurrentEventUseCase: FetchCurrentEventWithComponents,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadPelraVanMeetingsBody, Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    public fun buildObservable(argument: LoadPelraVanMeetingsBody): Single<Boolean> {
        return subscribeOnSubscribeScheduler(
            _pelraVanRepository.getSlots(argument)
                .flatMap { syncWithCurrentEvent(it) }.map { toTrue(it) }
        )
    }

    private fun syncWithCurrentEvent(
        meetingUpdates: List<PelraVanMeetingChange>,
    ): Single<Unit> {
        return _getCurrentEventUseCase.execute().map { saveReminders(meetingUpdates, it) }
    }

    /**
     * Requires a current event: with an empty Optional, value!! throws a NullPointerException,
     * which fails the Single instead of skipping the sync.
     */
    private fun saveReminders(
        meetingUpdates: List<PelraVanMeetingChange>,
        optionalEvent: Optional<EventDomainModel>,
    ) {
        _pelraVanReminderRepository.syncMeetings(
            optionalEvent.value!!,
            meetingUpdates
        )
    }

    /**
     * True on every success; failures arrive only as errors.
     */
    private fun toTrue(unit: Unit): Boolean {
        return true
    }
}
