/*
 * Answers a LoadAttendeesFromEventBody with one PagedUsers value from
 * AttendeesRepository.getAttendeeByEmail. It is a SingleUseCase built on the facade's main and
 * subscribe schedulers.
 */
package attendee

import app.attendee.domain.LoadAttendeesFromEventDomainBody as LoadAttendeesFromEventBody
import app.usecase.base.SingleUseCase
import app.users.PagedUsersDomainModel as PagedUsers
import schedulers.SchedulersFacade
import io.reactivex.Single
import repository.AttendeesRepository

class AttendeeByEmailUseCase(
    private val _attendeesRepository: AttendeesRepository,
    schedulersFacade: SchedulersFacade
) : 
    SingleUseCase<LoadAttendeesFromEventBody, PagedUsers>
    (
        schedulersFacade.mainScheduler(),
        schedulersFacade.subscribeScheduler()
    )
{
    fun buildUseCaseSingle(argument: LoadAttendeesFromEventBody): Single<PagedUsers> {
        // Only the subscribe-scheduler wrapper is applied to the repository's Single here.
        return subscribeOnSubscribeScheduler(_attendeesRepository.getAttendeeByEmail(argument))
    }
}
