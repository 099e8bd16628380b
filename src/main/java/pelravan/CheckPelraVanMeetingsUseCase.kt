/*
 * Syncs PelraVan meetings for every component of an event and reports success.
 * buildUseCaseObservable loads the event's components from the profile repository.
 * checkAllComponents then checks, for each component, whether its sessions request is saved, and
 * next runs the sync use case for that component. The per-component Singles are zipped together,
 * so the whole check succeeds only when each of them succeeds.
 */
package pelravan

import app.pelravan.body.LoadPelraVanMeetingSessionsDomainBody as LoadPelraVanMeetingSessionsBody
import app.pelravan.body.LoadPelraVanMeetingsDomainBody as LoadPelraVanMeetingsBody
import app.pelravan.body.LoadPelraVanMeetingsFromEventDomainBody as LoadPelraVanMeetingsFromEventBody
import app.usecase.base.SingleUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Single
import componentinfo.ComponentInfoMapper.mapToPelraVanInfo
import repository.PelraVanRepository
import repository.ProfileRepository
import schedulers.SchedulersFacade

class CheckPelraVanMeetingsUseCase constructor(
    private val _eventsRepository: ProfileRepository,
    private val _pelraVanRepository: PelraVanRepository,
    private val _loadPelraVanMeetingsUseCase: SyncPelraVanMeetingsUseCase,
    schedulersFacade: SchedulersFacade,
) : SingleUseCase<LoadPelraVanMeetingsFromEventBody, Boolean>(
    main = schedulersFacade.getMainScheduler(),
    subscription = schedulersFacade.getSubscribeScheduler()
) {

    /**
     * When the chain succeeds it always emits true. A failure while loading components or during
     * any sync reaches the subscriber as an error, never as false.
     */
    fun buildUseCaseObservable(
        argument: LoadPelraVanMeetingsFromEventBody
    ): Single<Boolean> = subscribeOnSubscribeScheduler(
        this._eventsRepository.getComponentsByEvent(argument.eventId)
            .flatMap { pelraVanComponents ->
                checkAllComponents(
                    pelraVanComponents = pelraVanComponents,
                )
            }
            .map { true }
    )

    private fun checkAllComponents(
        pelraVanComponents: List<ComponentDomainModel>
    ): Single<Boolean> {

        // Each component supplies its own event id and id to both bodies, and the sync body also
        // gets the PelraVan type from mapToPelraVanInfo.
        val results = pelraVanComponents.map { component ->
            this._pelraVanRepository.isRequestSaved(
                domainBody = LoadPelraVanMeetingSessionsBody(
                    eventId = component.eventId,
                    componentId = component.id,
                )
            ).flatMap { isSaved ->
                _loadPelraVanMeetingsUseCase.buildObservable(
                    LoadPelraVanMeetingsBody(
                        eventId = component.eventId,
                        componentId = component.id,
                        pelraVanType = component.mapToPelraVanInfo().type
                    )
                )
            }
        }

        // Zipping an empty list would not yield true, so an event without components returns
        // success at once.
        if (results.isEmpty()) return Single.just(true)
        // The zipper ignores the individual results, and zip fails as soon as any component's
        // Single fails.
        return Single.zip(
            results
        ) { _ -> true }
    }
}
