package agenda4

import app.usecase.base.SingleUseCase
import app.validation.core.ValueChecker
import agenda.AgendaFilter
import io.reactivex.Single as p_2
import schedulers.SchedulersFacade

class SaveFiltersUseCase(
    private val _agendaSharedPreferencesRepository: ValueChecker,
    facade: SchedulersFacade
) :
    SingleUseCase<List<AgendaFilter>, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {

    /**
     * Emits true once the filters have been handed to checkAll.
     */
    fun execute(filters: List<AgendaFilter>): p_2<Boolean> {
        return subscribeOnSubscribeScheduler(
            p_2.just(filters)
                .map {
                    _agendaSharedPreferencesRepository.checkAll(filters)
                    true
                }
        )
    }

}
