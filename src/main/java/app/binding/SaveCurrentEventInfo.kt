package app.binding

import app.usecase.base.SingleUseCase
import com.quaderel.domain.event.model.EventDomainModel
import fn.p_2
import repository.EventSettings
import schedulers.SchedulersFacade

/**
 * Use case that stores the id, timezone, UI colors and logo URL of an event as the current event.
 */
class SaveCurrentEventInfo(
    facade: SchedulersFacade,
    private val _storageRepository: EventSettings
) : SingleUseCase<EventDomainModel, Boolean>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    override fun execute(event: EventDomainModel): p_2<Boolean> {
        val single = p_2.r(event)
            .s {
                // The four values are saved one after another, so a failure partway leaves the
                // earlier ones saved.
                _storageRepository.saveEventId(event.id)
                _storageRepository.saveTimezone(event.timezone)
                _storageRepository.saveUiColors(event.uiColors)
                // A missing logo stores null, not an empty value.
                _storageRepository.saveLogoUrl(event.logo?.thumbnail750Url)
                true
            }
        return single.toSubscribeOn()
    }

}
