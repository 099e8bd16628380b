/*
 * Loads one agenda session from AgendaRepository2 using the ids in a GetSessionDomainBody, and
 * returns it as an Observable.
 */
package agenda4

import app.usecase.base.ObservableUseCase
import io.reactivex.Observable
import repository.AgendaRepository2
import schedulers.SchedulersFacade

class SessionDetailUseCase(
    facade: SchedulersFacade,
    private val _sessionsRepository: AgendaRepository2
) : ObservableUseCase<GetSessionDomainBody, AgendaSessionDomainModel>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun execute(argument: GetSessionDomainBody): Observable<AgendaSessionDomainModel> {
        // The repository Observable goes through subscribeOnSubscribeScheduler first and
        // observeOnMainScheduler second. Its emissions therefore reach callers through the main
        // scheduler.
        return observeOnMainScheduler(subscribeOnSubscribeScheduler(
            _sessionsRepository.getSession(
                argument.eventId,
                argument.agendaComponentId,
                argument.sessionId
            )
        ))
    }

}
