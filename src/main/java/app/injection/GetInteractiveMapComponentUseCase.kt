/*
 * Fetches the component model for an interactive map file from the component files repository and
 * emits it once as a Single.
 */
package app.injection

import app.usecase.base.SingleUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Single
import interactivemap.domain.GetInteractiveMapComponentDomainBody
import repository.ComponentFilesRepository
import schedulers.SchedulersFacade

class GetInteractiveMapComponentUseCase(
    private val _interactiveMapsRepository: ComponentFilesRepository,
    schedulersFacade: SchedulersFacade,
) : SingleUseCase<GetInteractiveMapComponentDomainBody, ComponentDomainModel>(
    main = schedulersFacade.mainScheduler,
    subscription = schedulersFacade.subscribeScheduler
) {

    /**
     * This one is wrapped with applySchedulers, while the other interactive map use cases here use
     * subscribeOnSubscribeScheduler, so check this difference before moving callers between them.
     */
    fun getInteractiveMap(
        domainBody: GetInteractiveMapComponentDomainBody
    ): Single<ComponentDomainModel> =
        applySchedulers(this._interactiveMapsRepository.getFileComponent(domainBody))
}
