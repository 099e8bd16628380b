package app.binding

import app.usecase.base.SingleUseCase
import app.validation.core.StateChecker
import eventdata.EventIdDomainBody
import io.reactivex.Single
import repository.EventSettings
import repository.ProfileRepository
import schedulers.SchedulersFacade

/**
 * Use case that checks the given event and, only on a true result, clears the current event and
 * its tag-picker-shown flag.
 */
class LeaveEvent(
    facade: SchedulersFacade,
    private val _eventsRepository: ProfileRepository,
    private val _storageRepository: EventSettings,
    private val _eventTagPickerSharedPreferencesRepository: StateChecker
) : SingleUseCase<EventIdDomainBody, Boolean>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    fun execute(
        argument: EventIdDomainBody
    ): Single<Boolean> {
        // A false result skips both side effects and is still passed on to the caller.
        val single = _eventsRepository.isProfileValid(argument)
            .doOnSuccess { result ->
                if (result) {
                    // The current event is cleared before the tag picker flag of the same event
                    // id.
                    _storageRepository.clearCurrentEvent()
                    _eventTagPickerSharedPreferencesRepository.clearEventTagPickerShown(argument.eventId)
                }
            }
        return single.toSubscribeOn()
    }

}
