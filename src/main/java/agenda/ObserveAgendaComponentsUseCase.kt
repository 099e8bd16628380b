/*
 * Adds threading to the repository's component-list stream: subscription happens on the facade's
 * subscribe scheduler and delivery on its main scheduler.
 */
package agenda

import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Observable
import repository.ComponentListRepository
import schedulers.SchedulersFacade

/**
 * Streams the stored agenda components of an event, again each time they change.
 */
class ObserveAgendaComponentsUseCase(
    private val _schedulersFacade: SchedulersFacade,
    private val _componentListRepository: ComponentListRepository
) {

    /**
     * The repository method itself runs on the calling thread; only subscription is moved.
     */
    fun execute(argument: ObserveAgendaComponentsDomainBody): Observable<List<ComponentDomainModel>> =
        _componentListRepository.getComponentList(argument)
            .subscribeOn(_schedulersFacade.subscribeScheduler)
            .observeOn(_schedulersFacade.mainScheduler)
}
