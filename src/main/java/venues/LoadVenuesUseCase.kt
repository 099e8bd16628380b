package venues

import app.venues.request.GetVenuesDomainBody
import io.reactivex.Single
import repository.VenueRepository
import schedulers.SchedulersFacade

/**
 * Downloads the venues and venue categories of a venues component and stores them; emits true once
 * they are saved. The work runs on the subscribe scheduler and the result arrives on the main one.
 */
class LoadVenuesUseCase(
    private val _venueRepository: VenueRepository,
    private val _schedulersFacade: SchedulersFacade
) {

    fun execute(argument: GetVenuesDomainBody): Single<Boolean> =
        _venueRepository.isVenueSaved(argument)
            .subscribeOn(_schedulersFacade.subscribeScheduler)
            .observeOn(_schedulersFacade.mainScheduler)
}
