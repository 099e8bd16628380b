/*
 * Streams lists of PersonListItem for an ObserveAttendeesFromEventBody from
 * AttendeesRepository.searchAttendees. It is an ObservableUseCase given the facade's main and
 * subscribe schedulers.
 */
package attendee

import app.attendee.domain.ObserveAttendeesFromEventDomainBody as ObserveAttendeesFromEventBody
import app.usecase.base.ObservableUseCase
import io.reactivex.Observable
import schedulers.SchedulersFacade
import repository.AttendeesRepository
import user.usecase.PersonListItem

class AttendeeSearchUseCase (
    private val _attendeesRepository: AttendeesRepository,
    schedulersFacade: SchedulersFacade
) : 
    ObservableUseCase<ObserveAttendeesFromEventBody, List<PersonListItem>>
    (
        schedulersFacade.mainScheduler(),
        schedulersFacade.subscribeScheduler()
)
{
    fun buildUseCaseObservable(
        argument: ObserveAttendeesFromEventBody
    ): Observable<List<PersonListItem>> {
        // The repository stream gets only the subscribe-scheduler wrapper.
        return subscribeOnSubscribeScheduler(_attendeesRepository.searchAttendees(argument))
    }
}
