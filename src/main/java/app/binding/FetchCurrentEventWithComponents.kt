package app.binding

import app.optional.Optional
import app.usecase.base.SingleSubscribeUseCase
import com.quaderel.domain.event.model.EventDomainModel
import eventdata.EventIdDomainBody
import fn.p_2
import repository.EventSettings
import repository.ProfileRepository
import schedulers.SchedulersFacade

/**
 * Use case that returns the current event model from the cache, or an empty Optional when no event
 * is selected.
 */
class FetchCurrentEventWithComponents(
    facade: SchedulersFacade,
    private val _storageRepository: EventSettings,
    private val _eventsRepository: ProfileRepository
) : SingleSubscribeUseCase<Optional<EventDomainModel>>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    override fun execute(): p_2<Optional<EventDomainModel>> {
        // isInEvent is read lazily, so storage is only touched once a subscriber attaches.
        val single = p_2.q { _storageRepository.isInEvent() }
            .n { isInEvent ->
                if (isInEvent) {
                    // The current id is read only after isInEvent is true, and it is used to look
                    // up the cached entry.
                    p_2.q { _storageRepository.getCurrentEventId() }
                        .n { currentEventId ->
                            _eventsRepository.getProfileCached(
                                EventIdDomainBody(
                                    eventId = currentEventId
                                )
                            ).s { eventWithComponents ->
                                // the cached entry is expected to exist for the current event
                                Optional(eventWithComponents.value!!.event)
                            }
                        }
                } else {
                    // An empty Optional here means "no event selected", not a failed lookup.
                    p_2.r(Optional<EventDomainModel>(null))
                }
            }
        return single.toSubscribeOn()
    }

}
