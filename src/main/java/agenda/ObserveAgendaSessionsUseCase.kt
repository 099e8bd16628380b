package agenda

import app.agenda.day.DayWithAgendaSessionsDomainModel as DayWithAgendaSessions
import io.reactivex.Observable
import repository.ComponentListRepository
import schedulers.SchedulersFacade

/**
 * Streams the stored sessions of an agenda component grouped by event day, again each time they
 * change.
 */
class ObserveAgendaSessionsUseCase(
    private val _schedulersFacade: SchedulersFacade,
    private val _componentListRepository: ComponentListRepository
) {

    fun execute(argument: ObserveAgendaSessionsDomainBody): Observable<List<DayWithAgendaSessions>> =
        _componentListRepository.getComponentFiles(argument)
            .subscribeOn(_schedulersFacade.subscribeScheduler)
            .observeOn(_schedulersFacade.mainScheduler)
}
