package app.interactors.di

import app.venues.request.SearchVenuesDomainBody
import com.quaderel.domain.venues.model.VenueDomainModel
import io.reactivex.Single
import repository.VenueRepository
import schedulers.SchedulersFacade

/**
 * Searches the venues of a venues component by a phrase (the search screen's venues search). The
 * request runs on the subscribe scheduler and the matching venues arrive on the main one.
 */
class SearchVenuesUseCase(
    private val _venueRepository: VenueRepository,
    private val _schedulersFacade: SchedulersFacade
) {

    fun execute(argument: SearchVenuesDomainBody): Single<List<VenueDomainModel>> =
        _venueRepository.getVenuesByFilter(argument)
            .subscribeOn(_schedulersFacade.subscribeScheduler)
            .observeOn(_schedulersFacade.mainScheduler)
}
