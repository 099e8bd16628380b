/*
 * Streams lists of PersonListItem for an ObserveAttendeesFromAgendaSessionBody, taken from
 * AttendeesRepository.getAttendeesByQuery. The constructor passes the facade's main scheduler and
 * then its subscribe scheduler to ObservableUseCase, in that order.
 */
package attendee

import app.attendee.domain.ObserveAttendeesFromAgendaSessionDomainBody as ObserveAttendeesFromAgendaSessionBody
import app.usecase.base.ObservableUseCase
import io.reactivex.Observable
import schedulers.SchedulersFacade
import repository.AttendeesRepository
import user.usecase.PersonListItem

class AttendeeAgendaUseCase (
    private val _attendeesRepository: AttendeesRepository,
    schedulersFacade: SchedulersFacade
) : 
    ObservableUseCase<ObserveAttendeesFromAgendaSessionBody, List<PersonListItem>>
    (
        schedulersFacade.mainScheduler(),
        schedulersFacade.subscribeScheduler()
)
{
    fun buildUseCaseObservable(
        argument: ObserveAttendeesFromAgendaSessionBody
    ): Observable<List<PersonListItem>>{
        // The repository stream goes to subscribeOnSubscribeScheduler first, and that result then
        // goes to observeOnMainScheduler.
        return observeOnMainScheduler(subscribeOnSubscribeScheduler(_attendeesRepository.getAttendeesByQuery(argument)))
    }
}
