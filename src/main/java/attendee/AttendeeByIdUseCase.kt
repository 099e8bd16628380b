/*
 * Answers a LoadAttendeesFromAgendaSessionBody with one PagedUsers value from
 * AttendeesRepository.getAttendeeById, as a SingleUseCase on the facade's schedulers.
 */
package attendee

import app.attendee.domain.LoadAttendeesFromAgendaSessionDomainBody as LoadAttendeesFromAgendaSessionBody
import app.usecase.base.SingleUseCase
import app.users.PagedUsersDomainModel as PagedUsers
import schedulers.SchedulersFacade
import io.reactivex.Single
import repository.AttendeesRepository

class AttendeeByIdUseCase(
    private val _attendeesRepository: AttendeesRepository,
    schedulersFacade: SchedulersFacade
) : 
    SingleUseCase<LoadAttendeesFromAgendaSessionBody, PagedUsers>
    (
        schedulersFacade.mainScheduler(),
        schedulersFacade.subscribeScheduler()
    )
{
    fun buildUseCaseSingle(argument: LoadAttendeesFromAgendaSessionBody): Single<PagedUsers> {
        // Two wrappers nest here: the subscribe-scheduler wrapper is applied first, then
        // observeOnMainScheduler.
        return observeOnMainScheduler(subscribeOnSubscribeScheduler(_attendeesRepository.getAttendeeById(argument)))
    }
}
