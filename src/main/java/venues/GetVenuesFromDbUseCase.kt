/*
 * Wraps VenueRepository.getVenues in the app's threading rule: the query is subscribed on the
 * subscribe scheduler and its lists are delivered on the main scheduler.
 */
package venues

import app.venues.request.GetVenuesFromComponentFromDBDomainBody
import com.quaderel.domain.venues.model.VenueDomainModel
import io.reactivex.Observable
import repository.VenueRepository
import schedulers.SchedulersFacade

/**
 * Streams the stored venues of a venues component, again each time they change.
 */
class GetVenuesFromDbUseCase(
    private val _venueRepository: VenueRepository,
    private val _schedulersFacade: SchedulersFacade
) {

    /**
     * observeOn comes last, so every emitted list, and any error, reaches subscribers on the main
     * scheduler.
     */
    fun execute(argument: GetVenuesFromComponentFromDBDomainBody): Observable<List<VenueDomainModel>> =
        _venueRepository.getVenues(argument)
            .subscribeOn(_schedulersFacade.subscribeScheduler)
            .observeOn(_schedulersFacade.mainScheduler)
}
