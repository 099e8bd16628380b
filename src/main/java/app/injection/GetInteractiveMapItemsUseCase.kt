/*
 * Streams the list of interactive map models from the component files repository as an Observable,
 * so a caller may receive a new list each time the repository emits one.
 */
package app.injection

import app.usecase.base.ObservableUseCase
import io.reactivex.Observable
import interactive.map.InteractiveMapDomainModel
import interactivemap.domain.ObserveInteractiveMapsDomainBody
import repository.ComponentFilesRepository
import schedulers.SchedulersFacade

class GetInteractiveMapItemsUseCase(
    private val _interactiveMapsRepository: ComponentFilesRepository,
    schedulersFacade: SchedulersFacade,
) : ObservableUseCase<ObserveInteractiveMapsDomainBody, List<InteractiveMapDomainModel>>(
    main = schedulersFacade.mainScheduler,
    subscription = schedulersFacade.subscribeScheduler
) {

    /**
     * The observe body goes to getFileList unchanged, and only the subscribe scheduler wrapping is
     * added.
     */
    fun getInteractiveMapItems(
        domainBody: ObserveInteractiveMapsDomainBody
    ): Observable<List<InteractiveMapDomainModel>> =
        subscribeOnSubscribeScheduler(this._interactiveMapsRepository.getFileList(domainBody))
}
