package app.binding

import app.usecase.base.SingleSubscribeUseCase
import fn.p_2
import repository.ProfileRepository
import schedulers.SchedulersFacade

/**
 * Use case that returns the ids from the repository's getFavoriteIds.
 */
class FetchStoredEventIds(
    schedulers: SchedulersFacade,
    private val _eventsRepository: ProfileRepository
) : SingleSubscribeUseCase<List<Int>>(
    main = schedulers.mainScheduler,
    subscription = schedulers.subscribeScheduler
) {

    override fun execute(): p_2<List<Int>> {
        // The list is passed through as the repository returns it.
        return _eventsRepository.getFavoriteIds()
            .toSubscribeOn()
    }

}
