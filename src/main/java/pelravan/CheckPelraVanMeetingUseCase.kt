/*
 * Forwards isRequestSaved from the repository through the base class's
 * subscribeOnSubscribeScheduler, adding no mapping, state or side effects of its own.
 */
package pelravan

import app.pelravan.body.LoadPelraVanMeetingSessionsDomainBody as LoadPelraVanMeetingSessionsBody
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.PelraVanRepository

class CheckPelraVanMeetingUseCase(
    private val _pelraVanRepository: PelraVanRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadPelraVanMeetingSessionsBody, Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    /**
     * Called directly by SyncPelraVanMeetingSessionsUseCase before its sync step.
     */
    public fun buildObservable(argument: LoadPelraVanMeetingSessionsBody): Single<Boolean> {
        return subscribeOnSubscribeScheduler(_pelraVanRepository.isRequestSaved(argument))
    }
}
