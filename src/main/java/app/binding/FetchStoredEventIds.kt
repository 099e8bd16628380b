/*
 * Returns the id list from ProfileRepository.getFavoriteIds through the inherited toSubscribeOn;
 * execute takes no argument.
 */
package app.binding

import app.usecase.base.SingleSubscribeUseCase
import io.reactivex.Single
import repository.ProfileRepository
import schedulers.SchedulersFacade

class FetchStoredEventIds(
    schedulers: SchedulersFacade,
    private val _eventsRepository: ProfileRepository
) : SingleSubscribeUseCase<List<Int>>(
    main = schedulers.mainScheduler,
    subscription = schedulers.subscribeScheduler
) {

    fun execute(): Single<List<Int>> {
        return _eventsRepository.getFavoriteIds()
            .toSubscribeOn()
    }

}
