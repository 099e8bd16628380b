package app.binding

import app.usecase.base.SingleSubscribeUseCase
import fn.p_2
import repository.EventSettings
import schedulers.SchedulersFacade

/**
 * Use case that drops the stored current-event selection and reports a Boolean.
 */
class ClearCurrentEvent(
    facade: SchedulersFacade,
    private val _storageRepository: EventSettings
) : SingleSubscribeUseCase<Boolean>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    override fun execute(): p_2<Boolean> {
        // The clear call runs inside the single, so nothing changes until a subscriber attaches.
        val single = p_2.q {
            _storageRepository.clearCurrentEvent()
        }
        return single.toSubscribeOn()
    }

}
