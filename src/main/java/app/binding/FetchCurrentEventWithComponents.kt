/*
 * Loads the event the app is currently in: reads isInEvent and the current id from EventSettings,
 * then fetches the cached event-with-components from ProfileRepository and keeps only its event
 * model. The result is an Optional, empty when no current event is set.
 */
package app.binding

import app.optional.Optional
import app.usecase.base.SingleSubscribeUseCase
import com.quaderel.domain.event.model.EventDomainModel
import eventdata.EventIdDomainBody
import io.reactivex.Single
import repository.EventSettings
import repository.ProfileRepository
import schedulers.SchedulersFacade

class FetchCurrentEventWithComponents(
    facade: SchedulersFacade,
    private val _storageRepository: EventSettings,
    private val _eventsRepository: ProfileRepository
) : SingleSubscribeUseCase<Optional<EventDomainModel>>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    fun execute(): Single<Optional<EventDomainModel>> {
        // Both settings reads run inside fromCallable, so they happen at subscription rather than
        // when execute is called, and an exception from either becomes an error of the Single.
        val single = Single.fromCallable { _storageRepository.isInEvent() }
            .flatMap { isInEvent ->
                if (isInEvent) {
                    // If the cache holds no value for this id, the !! below throws and the Single
                    // fails instead of emitting an empty Optional.
                    Single.fromCallable { _storageRepository.getCurrentEventId() }
                        .flatMap { currentEventId ->
                            _eventsRepository.getProfileCached(
                                EventIdDomainBody(
                                    eventId = currentEventId
                                )
                            ).map { eventWithComponents ->
                                // the cached entry is expected to exist for the current event
                                Optional(eventWithComponents.value!!.event)
                            }
                        }
                } else {
                    // An empty Optional marks the not-in-event case, so callers must check the
                    // Optional rather than wait for an error.
                    Single.just(Optional<EventDomainModel>(null))
                }
            }
        return single.toSubscribeOn()
    }

}
