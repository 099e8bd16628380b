package session.attendance

import app.scheduler.SchedulersFacade
import app.schedule.model.ScheduleChangeRequest
import app.schedule.model.SessionChange
import app.usecase.base.SingleUseCase
import repository.AgendaRepository2

/**
 * Asks the repository for agenda session attendances by session id and event id.
 */
class GetAgendaSessionAttendancesUseCase(
    facade: SchedulersFacade,
    private val sessionsRepository: AgendaRepository2
) : SingleUseCase<ScheduleChangeRequest, List<SessionChange>>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    /**
     * Only sessionId and eventId are passed on, and the attendances in the request are ignored
     * here.
     */
    override fun execute(argument: ScheduleChangeRequest) =
        sessionsRepository.getAgendaSessionAttendances(argument.sessionId, argument.eventId)
            .let(::subscribeOnSubscribeScheduler)
}
