package app.binding

import app.usecase.base.SingleSubscribeUseCase
import eventdata.DeleteEventsDomainBody
import fn.p_2
import repository.EventSettings
import repository.ProfileRepository
import schedulers.SchedulersFacade

/**
 * Use case that removes the current event's local data and clears the selection. It returns false
 * when no event is selected.
 */
class ClearCurrentEventIfPresent(
    facade: SchedulersFacade,
    val _storageManager: EventSettings,
    private val _eventsRepository: ProfileRepository
) : SingleSubscribeUseCase<Boolean>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    override fun execute(): p_2<Boolean> {
        // Without this check, getCurrentEventId would be read while no event is set.
        return if (_storageManager.isInEvent()) {
            // Steps run in order: read the id, delete that single profile, clear the selection.
            // Any failure along the way yields false rather than an error.
            val single = p_2.q { _storageManager.getCurrentEventId() }
                .n { currentEventId ->
                    p_2.q {
                        _eventsRepository.deleteProfile(
                            DeleteEventsDomainBody(listOf(currentEventId))
                        )
                    }
                }
                .k { _storageManager.clearCurrentEvent() }
                .s { true }
                .w { false }
            single.toSubscribeOn()
        } else {
            // No event is selected, so nothing is touched.
            p_2.r(false)
        }
    }

}
