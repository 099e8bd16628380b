/*
 * Streams lists of PersonListItem for an ObserveAttendeesFromComponentBody from
 * AttendeesRepository.getAttendeeList. The facade's main scheduler and subscribe scheduler go to
 * ObservableUseCase in that order.
 */
package attendee

import app.attendee.domain.ObserveAttendeesFromComponentDomainBody as ObserveAttendeesFromComponentBody
import app.usecase.base.ObservableUseCase
import io.reactivex.Observable
import schedulers.SchedulersFacade
import repository.AttendeesRepository
import user.usecase.PersonListItem

class AttendeeListUseCase (
    private val _attendeesRepository: AttendeesRepository,
    schedulersFacade: SchedulersFacade
) : 
    ObservableUseCase<ObserveAttendeesFromComponentBody, List<PersonListItem>>
    (
        schedulersFacade.mainScheduler(),
        schedulersFacade.subscribeScheduler()
)
{
    fun buildUseCaseObservable(
        argument: ObserveAttendeesFromComponentBody
    ): Observable<List<PersonListItem>>{
        // Only subscribeOnSubscribeScheduler is applied; unlike AttendeeAgendaUseCase, there is no
        // observeOnMainScheduler call.
        return subscribeOnSubscribeScheduler(_attendeesRepository.getAttendeeList(argument))
    }
}
