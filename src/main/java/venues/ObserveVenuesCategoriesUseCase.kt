package venues

import app.venues.request.ObserveVenuesCategoriesDomainBody
import io.reactivex.Observable
import repository.VenueRepository
import schedulers.SchedulersFacade

/**
 * Streams the stored venue categories of a venues component with the number of venues in each,
 * again each time they change.
 */
class ObserveVenuesCategoriesUseCase(
    private val _venueRepository: VenueRepository,
    private val _schedulersFacade: SchedulersFacade
) {

    fun execute(argument: ObserveVenuesCategoriesDomainBody): Observable<List<VenuesCategoryWithCountDomainModel>> =
        _venueRepository.getVenueRooms(argument)
            .subscribeOn(_schedulersFacade.subscribeScheduler)
            .observeOn(_schedulersFacade.mainScheduler)
}
