/*
 * Saves reminders for a batch of schedule changes against the current event. First the event is
 * fetched, then the changes are written through the reminder manager, and finally completion is
 * mapped to true. execute applies no scheduler, so the work runs wherever the returned Single is
 * subscribed.
 */
package app.agenda

import app.binding.FetchCurrentEventWithComponents
import com.quaderel.domain.event.model.EventDomainModel
import io.reactivex.Single
import app.optional.Optional
import reminder.AgendaManager
import request.MyScheduleUpdatesRequest
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase

class UpdateRemindersForAgendaSessionsUseCase(
    facade: SchedulersFacade,
    private val _getCurrentEventUseCase: FetchCurrentEventWithComponents,
    private val _agendaSessionReminderRepository: AgendaManager
) : SingleUseCase<MyScheduleUpdatesRequest, Boolean>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun execute(domainBody: MyScheduleUpdatesRequest): Single<Boolean> {
        return _getCurrentEventUseCase.execute()
            .flatMap { event -> scheduleReminders(domainBody, event) }
            .map(::toTrue)
    }

    private fun scheduleReminders(
        domainBody: MyScheduleUpdatesRequest,
        optionalEvent: Optional<EventDomainModel>
    ): Single<Unit> {
        // fromCallable delays the save until the event has arrived, and any exception it throws
        // becomes an error of the Single.
        return Single.fromCallable { saveRemindersForEvent(optionalEvent, domainBody) }
    }

    private fun saveRemindersForEvent(
        optionalEvent: Optional<EventDomainModel>,
        domainBody: MyScheduleUpdatesRequest
    ) {
        // The `!!` fails when the Optional is empty, and that failure is delivered as the Single's
        // error.
        _agendaSessionReminderRepository.saveReminders(optionalEvent.value!!, domainBody.myScheduleUpdates)
    }

    /**
     * Success always maps to true, and failures arrive only as errors.
     */
    private fun toTrue(it: Unit) = true

}
