/*
 * Answers whether a resource described by a LoadResourcesDomainBody is saved by passing the
 * repository's Single<Boolean> through the base class's applySchedulers before returning it.
 */
package app.resources3

import app.usecase.base.SingleUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.ResourceRepository
import resources.LoadResourcesDomainBody

class ResourceExistenceUseCase(
    facade: SchedulersFacade, private val _resourcesRepository: ResourceRepository
) : SingleUseCase<LoadResourcesDomainBody, Boolean>(
    facade.mainScheduler, facade.subscribeScheduler
) {

    fun buildUseCaseObservable(domainBody: LoadResourcesDomainBody): Single<Boolean> {
        return applySchedulers(_resourcesRepository.isResourceSaved(domainBody))
    }

}
