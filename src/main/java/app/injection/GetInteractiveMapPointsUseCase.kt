/*
 * Searches the component files repository for interactive map locations that match a search body
 * and returns them as one list in a Single.
 */
package app.injection

import app.usecase.base.SingleUseCase
import io.reactivex.Single
import interactive.map.InteractiveMapLocationDomainModel
import interactivemap.domain.SearchForInteractiveMapLocationsDomainBody
import repository.ComponentFilesRepository
import schedulers.SchedulersFacade

class GetInteractiveMapPointsUseCase(
    private val _interactiveMapsRepository: ComponentFilesRepository,
    schedulersFacade: SchedulersFacade,
) : SingleUseCase<SearchForInteractiveMapLocationsDomainBody, List<InteractiveMapLocationDomainModel>>(
    main = schedulersFacade.mainScheduler,
    subscription = schedulersFacade.subscribeScheduler
) {

    /**
     * The search body is passed to getFiles as it is, and only subscribeOnSubscribeScheduler is
     * added around the result.
     */
    fun getInteractiveMapPoints(
        domainBody: SearchForInteractiveMapLocationsDomainBody
    ): Single<List<InteractiveMapLocationDomainModel>> =
        subscribeOnSubscribeScheduler(this._interactiveMapsRepository.getFiles(domainBody))
}
