/*
 * Writes the id, timezone, UI colors and logo URL of one event into EventSettings and emits true
 * once all four writes return.
 */
package app.binding

import app.usecase.base.SingleUseCase
import com.quaderel.domain.event.model.EventDomainModel
import io.reactivex.Single
import repository.EventSettings
import schedulers.SchedulersFacade

class SaveCurrentEventInfo(
    facade: SchedulersFacade,
    private val _storageRepository: EventSettings
) : SingleUseCase<EventDomainModel, Boolean>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    fun execute(event: EventDomainModel): Single<Boolean> {
        // The writes sit inside map, so they run at subscription rather than when execute is
        // called.
        val single = Single.just(event)
            .map {
                // The writes run in this order; if one throws, the later ones are skipped and the
                // Single ends with an error.
                _storageRepository.saveEventId(event.id)
                _storageRepository.saveTimezone(event.timezone)
                _storageRepository.saveUiColors(event.eventColors)
                // An event without a logo passes null here instead of skipping the call.
                _storageRepository.saveLogoUrl(event.logo?.thumbnail750Url)
                true
            }
        return single.toSubscribeOn()
    }

}
