/*
 * Answers a LoadAttendeesFromComponentBody with one PagedUsers value from
 * AttendeesRepository.getAttendeeByCode. It is a SingleUseCase, and the facade's main and
 * subscribe schedulers are passed to it in that order.
 */
package attendee

import app.attendee.domain.LoadAttendeesFromComponentDomainBody as LoadAttendeesFromComponentBody
import app.usecase.base.SingleUseCase
import app.users.PagedUsersDomainModel as PagedUsers
import schedulers.SchedulersFacade
import io.reactivex.Single
import repository.AttendeesRepository

class AttendeeByCodeUseCase(
    private val _attendeesRepository: AttendeesRepository,
    schedulersFacade: SchedulersFacade
) : 
    SingleUseCase<LoadAttendeesFromComponentBody, PagedUsers>
    (
        schedulersFacade.mainScheduler(),
        schedulersFacade.subscribeScheduler()
    )
{
    fun buildUseCaseSingle(argument: LoadAttendeesFromComponentBody): Single<PagedUsers> {
        // Only subscribeOnSubscribeScheduler is applied; this class makes no
        // observeOnMainScheduler call.
        return subscribeOnSubscribeScheduler(_attendeesRepository.getAttendeeByCode(argument))
    }
}
