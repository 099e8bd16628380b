/*
 * Saves agenda filters through a ValueChecker and reports success as a Single that ends on the
 * main scheduler.
 */
package agenda4

import app.usecase.base.SingleUseCase
import app.validation.core.ValueChecker
import agenda.AgendaFilter
import io.reactivex.Single
import schedulers.SchedulersFacade

class SaveFiltersUseCase(
    private val _agendaSharedPreferencesRepository: ValueChecker,
    private val facade: SchedulersFacade
) :
    SingleUseCase<List<AgendaFilter>, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {

    /**
     * Emits true once the filters have been handed to saveAgendaFilters.
     */
    fun execute(filters: List<AgendaFilter>): Single<Boolean> {
        return subscribeOnSubscribeScheduler(
            Single.just(filters)
                .map {
                    // This call runs inside map, so nothing is saved until the Single is
                    // subscribed. If it throws, the subscriber gets an error instead of true.
                    _agendaSharedPreferencesRepository.saveAgendaFilters(filters)
                    true
                }
        ).observeOn(facade.mainScheduler)
    }

}
