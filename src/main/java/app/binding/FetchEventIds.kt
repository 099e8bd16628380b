/*
 * Returns the list of ids from ProfileRepository.getProfileIds through the inherited
 * toSubscribeOn; execute takes no argument.
 */
package app.binding

import app.usecase.base.SingleSubscribeUseCase
import io.reactivex.Single
import repository.ProfileRepository
import schedulers.SchedulersFacade

class FetchEventIds(
    facade: SchedulersFacade,
    private val _eventsRepository: ProfileRepository
) : SingleSubscribeUseCase<List<Int>>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    fun execute(): Single<List<Int>> {
        return _eventsRepository.getProfileIds()
            .toSubscribeOn()
    }

}
