/*
 * Unlike the agenda variant, this passes the entire ScheduleChangeRequest to
 * sendAttendanceChanges. It returns the session changes from that call, wrapped by the inherited
 * subscribeOnSubscribeScheduler.
 */
package session.attendance

import schedulers.SchedulersFacade
import app.schedule.model.ScheduleChangeRequest
import app.schedule.model.SessionChange
import app.usecase.base.SingleUseCase
import repository.AgendaRepository2

class GetSessionAttendancesUseCase(
    facade: SchedulersFacade,
    private val sessionsRepository: AgendaRepository2
) : SingleUseCase<ScheduleChangeRequest, List<SessionChange>>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {
    fun execute(argument: ScheduleChangeRequest) =
        sessionsRepository.sendAttendanceChanges(argument)
            .let(::subscribeOnSubscribeScheduler)
}
