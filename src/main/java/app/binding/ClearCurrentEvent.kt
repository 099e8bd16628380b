/*
 * Clears the current event held in EventSettings and emits the Boolean that the clear returns.
 */
package app.binding

import app.usecase.base.SingleSubscribeUseCase
import io.reactivex.Single
import repository.EventSettings
import schedulers.SchedulersFacade

class ClearCurrentEvent(
    facade: SchedulersFacade,
    private val _storageRepository: EventSettings
) : SingleSubscribeUseCase<Boolean>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    fun execute(): Single<Boolean> {
        // fromCallable defers the clear until subscription, so calling execute alone changes
        // nothing, and an exception from the clear becomes an error of the Single.
        val single = Single.fromCallable {
            _storageRepository.clearCurrentEvent()
        }
        return single.toSubscribeOn()
    }

}
