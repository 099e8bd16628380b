/*
 * Chains two use cases: it first runs CheckPelraVanMeetingUseCase with the component's eventId and
 * id, then, once that succeeds, runs SyncPelraVanMeetingsUseCase with the same ids plus the type
 * from ComponentInfoMapper.toPelraVanInfo. The final Boolean is the second step's result.
 */
package pelravan

import app.pelravan.body.PelraVanMeetingSessionDomainBody
import app.pelravan.body.LoadPelraVanMeetingSessionsDomainBody as LoadPelraVanMeetingSessionsBody
import app.pelravan.body.LoadPelraVanMeetingsDomainBody as LoadPelraVanMeetingsBody
import componentinfo.ComponentInfoMapper
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class SyncPelraVanMeetingSessionsUseCase(
    private val _loadPelraVanMeetingSessionsUseCase: CheckPelraVanMeetingUseCase,
    private val _loadPelraVanMeetingsUseCase: SyncPelraVanMeetingsUseCase,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<PelraVanMeetingSessionDomainBody, Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {
    /**
     * The check's Boolean does not gate the second step: any success, true or false, continues,
     * and an error from the check ends the chain before the sync runs.
     */
    public fun buildObservable(argument: PelraVanMeetingSessionDomainBody): Single<Boolean> {
        return subscribeOnSubscribeScheduler(
            _loadPelraVanMeetingSessionsUseCase.buildObservable(
                LoadPelraVanMeetingSessionsBody(
                    argument.component.eventId,
                    argument.component.id
                )
            ).flatMap { loadMeetingsAfterCheck(argument, it) }
        )
    }

    private fun loadMeetingsAfterCheck(
        argument: PelraVanMeetingSessionDomainBody,
        check: Boolean,
    ): Single<Boolean> {
        return _loadPelraVanMeetingsUseCase.buildObservable(
            LoadPelraVanMeetingsBody(
                argument.component.eventId,
                argument.component.id,
                ComponentInfoMapper.toPelraVanInfo(argument.component).type
            )
        )
    }
}
