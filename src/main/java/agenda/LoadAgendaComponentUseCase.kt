package agenda

import io.reactivex.Single
import repository.ComponentListRepository
import schedulers.SchedulersFacade

/**
 * Downloads one agenda component (its days, sessions and speakers) and stores it; emits true once
 * the data is saved. The work runs on the subscribe scheduler and the result arrives on the main one.
 */
class LoadAgendaComponentUseCase(
    private val _schedulersFacade: SchedulersFacade,
    private val _componentListRepository: ComponentListRepository
) {

    fun execute(argument: LoadAgendaComponentDomainBody): Single<Boolean> =
        _componentListRepository.isComponentSaved(argument)
            .subscribeOn(_schedulersFacade.subscribeScheduler)
            .observeOn(_schedulersFacade.mainScheduler)
}
