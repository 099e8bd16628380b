/*
 * Streams the AgendaSessionAverageRatingDomainModel for one id: buildUseCaseObservable passes the
 * id to getAgendaItem and returns that Observable through applySchedulers, with the facade's main
 * and subscribe schedulers handed to ObservableUseCase.
 */
package briletia

import app.usecase.base.ObservableUseCase
import io.reactivex.Observable
import repository.AgendaRepository
import schedulers.SchedulersFacade
import app.agenda.rating.AgendaSessionAverageRatingDomainModel

class GetRatingByIdUseCase(
    facade: SchedulersFacade,
    private val agendaBrileTiaRepository: AgendaRepository
) : ObservableUseCase<Int, AgendaSessionAverageRatingDomainModel>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun buildUseCaseObservable(id: Int): Observable<AgendaSessionAverageRatingDomainModel> =
        applySchedulers(
            agendaBrileTiaRepository
                .getAgendaItem(id)
        )
}
