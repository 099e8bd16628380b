/*
 * Loads an event's session attendances from the agenda repository. Only a non-empty list is sent
 * on, as a ScheduleChangeRequest built with the stored session id, through the agenda attendances
 * use case. The session changes that come back then drive the reminders use case, whose Boolean
 * becomes the final result. The whole chain is wrapped once more by this class's
 * subscribeOnSubscribeScheduler.
 */
package session.attendance

import app.agenda.UpdateRemindersForAgendaSessionsUseCase
import schedulers.SchedulersFacade
import request.MyScheduleUpdatesRequest
import app.schedule.model.ScheduleChangeRequest
import app.schedule.model.SessionChange
import app.usecase.base.SingleUseCase
import eventdata.EventIdDomainBody
import io.reactivex.Single
import repository.AgendaRepository2
import repository.EventSettings

class SendSessionAttendancesUseCase(
    facade: SchedulersFacade,
    private val sendSessionsAttendancesUseCase: GetAgendaSessionAttendancesUseCase,
    private val storageRepository: EventSettings,
    private val sessionsRepository: AgendaRepository2,
    private val updateRemindersForAgendaSessionsUseCase: UpdateRemindersForAgendaSessionsUseCase
) : SingleUseCase<EventIdDomainBody, Boolean>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {
    private fun sendSessionAttendances(
        argument: EventIdDomainBody,
        attendances: List<SessionAttendanceDomainModel>
    ) =
        if (attendances.isNotEmpty()) {
            sendSessionsAttendancesUseCase.execute(
                ScheduleChangeRequest(
                    storageRepository.getSessionId(),
                    argument.eventId,
                    attendances
                )
            ).flatMap(::updateReminders)
        } else {
            Single.just(false)
        }

    /**
     * The session changes are wrapped in a MyScheduleUpdatesRequest. For flatMap to match
     * Single.just(false), the result must be a Single of Boolean.
     */
    private fun updateReminders(myScheduleUpdates: List<SessionChange>) =
        updateRemindersForAgendaSessionsUseCase.execute(MyScheduleUpdatesRequest(myScheduleUpdates))


    fun execute(argument: EventIdDomainBody) =
        sessionsRepository
            .getEventSessionAttendances(argument.eventId)
            .flatMap { sendSessionAttendances(argument, it) }
            .let(::subscribeOnSubscribeScheduler)
}
