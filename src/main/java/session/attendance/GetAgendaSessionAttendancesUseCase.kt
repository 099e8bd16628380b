/*
 * Sends an event's attendance list to the agenda repository's syncAttendances and returns the
 * resulting session changes. Only the request's eventId and attendances fields are passed on, so
 * its remaining fields are not used by this call. The Single passes through the inherited
 * subscribeOnSubscribeScheduler.
 */
package session.attendance

import schedulers.SchedulersFacade
import app.schedule.model.ScheduleChangeRequest
import app.schedule.model.SessionChange
import app.usecase.base.SingleUseCase
import repository.AgendaRepository2

class GetAgendaSessionAttendancesUseCase(
    facade: SchedulersFacade,
    private val sessionsRepository: AgendaRepository2
) : SingleUseCase<ScheduleChangeRequest, List<SessionChange>>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    /**
     * The whole request, attendances included, is sent; the answer lists the resulting schedule
     * changes.
     */
    fun execute(argument: ScheduleChangeRequest) =
        sessionsRepository.syncAttendances(argument.eventId, argument.attendances)
            .let(::subscribeOnSubscribeScheduler)
}
