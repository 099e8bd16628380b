/*
 * Loads the resources for a profile's components: given an event id body, it fetches the
 * components from the profile repository, then chains into the resource repository for their
 * resources.
 */
package app.resources3

import app.usecase.base.SingleUseCase
import com.quaderel.domain.resources.ResourceDomainModel
import eventdata.EventIdDomainBody
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.ProfileRepository
import repository.ResourceRepository

class ComponentResourcesUseCase (
    facade: SchedulersFacade,
    private val _eventsRepository: ProfileRepository,
    private val _resourcesRepository: ResourceRepository
) : SingleUseCase<EventIdDomainBody, List<ResourceDomainModel>>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun buildUseCaseObservable(argument: EventIdDomainBody): Single<List<ResourceDomainModel>> {
        // flatMap runs the second lookup only after the first Single succeeds, so an error there
        // skips it.
        val observable = _eventsRepository.getComponentsForProfile(argument)
            .flatMap { _resourcesRepository.getComponentResources(it) }

        return subscribeOnSubscribeScheduler(observable)
    }

}
