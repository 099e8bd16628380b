/*
 * Runs a resource search by handing the whole SearchResourcesDomainBody to the resource repository
 * and returning its Single result list. Unlike the other use cases here, the constructor takes the
 * repository before the schedulers facade.
 */
package app.resources3

import app.usecase.base.SingleUseCase
import com.quaderel.domain.resources.ResourceDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.ResourceRepository

class SearchResourcesUseCase (
    private val _resourcesRepository: ResourceRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SearchResourcesDomainBody, List<ResourceDomainModel>>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {

    fun buildUseCaseObservable(argument: SearchResourcesDomainBody): Single<List<ResourceDomainModel>> {
        return subscribeOnSubscribeScheduler(_resourcesRepository.getResources(argument))
    }

}
