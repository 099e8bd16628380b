package app.agenda

import app.binding.FetchCurrentEventWithComponents
import com.quaderel.domain.event.model.EventDomainModel
import fn.p_2
import app.optional.Optional
import reminder.AgendaManager
import request.MyScheduleUpdatesRequest
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase

/**
 * Refreshes stored reminders for the current event from a batch of schedule changes and reports
 * true once they are saved.
 */
class UpdateRemindersForAgendaSessionsUseCase(
    facade: SchedulersFacade,
    private val _getCurrentEventUseCase: FetchCurrentEventWithComponents,
    private val _agendaSessionReminderRepository: AgendaManager
) : SingleUseCase<MyScheduleUpdatesRequest, Boolean>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    override fun execute(domainBody: MyScheduleUpdatesRequest): p_2<Boolean> {
        return _getCurrentEventUseCase.execute()
            .n { event -> scheduleReminders(domainBody, event) }
            .s(::toTrue)
    }

    private fun scheduleReminders(
        domainBody: MyScheduleUpdatesRequest,
        optionalEvent: Optional<EventDomainModel>
    ): p_2<Unit> {
        // Saving runs lazily, only when the returned stream is subscribed, so nothing is written
        // before the event has been fetched.
        return p_2.q { saveRemindersForEvent(optionalEvent, domainBody) }
    }

    private fun saveRemindersForEvent(
        optionalEvent: Optional<EventDomainModel>,
        domainBody: MyScheduleUpdatesRequest
    ) {
        // Throws if no current event is present; the error surfaces through the returned stream.
        _agendaSessionReminderRepository.saveReminders(optionalEvent.value!!, domainBody.myScheduleUpdates)
    }

    private fun toTrue(it: Unit) = true

}
