/*
 * Saves an event with its components through ProfileRepository.saveProfile, then records that
 * event as current via SaveCurrentEventInfo, and emits that use case's Boolean.
 */
package app.binding

import app.usecase.base.SingleUseCase
import eventdata.InsertEventWithComponentsDomainBody
import io.reactivex.Single
import repository.ProfileRepository
import schedulers.SchedulersFacade

class SaveEventAndCurrentInfo(
    facade: SchedulersFacade,
    private val _eventsRepository: ProfileRepository,
    private val _saveCurrentEventInfoUseCase: SaveCurrentEventInfo
) : SingleUseCase<InsertEventWithComponentsDomainBody, Boolean>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    fun execute(
        argument: InsertEventWithComponentsDomainBody
    ): Single<Boolean> {
        // saveProfile runs at subscription and its return value is ignored; only if it does not
        // throw does flatMap go on to save the current event info.
        val single = Single.fromCallable { _eventsRepository.saveProfile(argument) }
            .flatMap { _saveCurrentEventInfoUseCase.execute(argument.event) }
        return single.toSubscribeOn()
    }

}
