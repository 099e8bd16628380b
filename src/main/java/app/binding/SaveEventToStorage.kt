/*
 * Deletes the profiles named in a DeleteEventsDomainBody through ProfileRepository.deleteProfile
 * and emits true once the call returns; an exception from the delete reaches the subscriber as an
 * error.
 */
package app.binding

import app.usecase.base.SingleUseCase
import eventdata.DeleteEventsDomainBody
import io.reactivex.Single
import repository.ProfileRepository
import schedulers.SchedulersFacade

class SaveEventToStorage(
    facade: SchedulersFacade,
    private val _eventsRepository: ProfileRepository
) : SingleUseCase<DeleteEventsDomainBody, Boolean>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    fun execute(
        domainBody: DeleteEventsDomainBody
    ): Single<Boolean> {
        // fromCallable defers the delete until subscription, so calling execute alone removes
        // nothing.
        val single = Single.fromCallable { _eventsRepository.deleteProfile(domainBody) }
            .map { true }
        return single.toSubscribeOn()
    }

}
