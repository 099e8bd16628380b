/*
 * Deletes the stored profile of the current event and then clears the current event, but only when
 * EventSettings reports one. The Single emits true when every step succeeds, and false when no
 * event is set or any step in the chain fails.
 */
package app.binding

import app.usecase.base.SingleSubscribeUseCase
import eventdata.DeleteEventsDomainBody
import io.reactivex.Single
import repository.EventSettings
import repository.ProfileRepository
import schedulers.SchedulersFacade

class ClearCurrentEventIfPresent(
    facade: SchedulersFacade,
    val _storageManager: EventSettings,
    private val _eventsRepository: ProfileRepository
) : SingleSubscribeUseCase<Boolean>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    fun execute(): Single<Boolean> {
        // isInEvent is read when execute is called, not at subscription, so a Single built earlier
        // keeps the branch chosen at that moment.
        return if (_storageManager.isInEvent()) {
            val single = Single.fromCallable { _storageManager.getCurrentEventId() }
                .flatMap { currentEventId ->
                    Single.fromCallable {
                        // The id is wrapped in a one-element list, e.g. current id 7 gives
                        // DeleteEventsDomainBody([7]); a failure here or in the later clear is
                        // turned into false by onErrorReturn.
                        _eventsRepository.deleteProfile(
                            DeleteEventsDomainBody(listOf(currentEventId))
                        )
                    }
                }
                .doOnSuccess { _storageManager.clearCurrentEvent() }
                .map { true }
                .onErrorReturn { false }
            single.toSubscribeOn()
        } else {
            // This branch is returned without toSubscribeOn, so it does not pass through the base
            // class's schedulers.
            Single.just(false)
        }
    }

}
