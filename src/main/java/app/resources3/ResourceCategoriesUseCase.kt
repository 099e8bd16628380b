/*
 * Exposes the resource categories for an integer argument as an Observable stream from the
 * resource repository, and the base class's applySchedulers wraps that stream before it is
 * returned.
 */
package app.resources3

import app.usecase.base.ObservableUseCase
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import io.reactivex.Observable
import schedulers.SchedulersFacade
import repository.ResourceRepository

class ResourceCategoriesUseCase (
    facade: SchedulersFacade,
    private val _resourcesRepository: ResourceRepository
) : ObservableUseCase<Int, List<ResourceCategoryDomainModel>>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun buildUseCaseObservable(argument: Int): Observable<List<ResourceCategoryDomainModel>> {
        val observable = _resourcesRepository.getResourceCategories(argument)
        return applySchedulers(observable)

    }

}
