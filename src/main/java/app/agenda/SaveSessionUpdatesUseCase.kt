/*
 * Fetches the current event, loads its session changes from the agenda repository, and hands those
 * changes to the reminder manager to save. The Single then emits true. The steps are strictly
 * ordered: the event is needed for its id, and the changes must be loaded before any reminders are
 * saved.
 */
package app.agenda

import app.binding.FetchCurrentEventWithComponents
import com.quaderel.domain.event.model.EventDomainModel
import io.reactivex.Single
import app.optional.Optional
import reminder.AgendaManager
import repository.AgendaRepository2
import app.schedule.model.SessionChange
import schedulers.SchedulersFacade
import app.usecase.base.SingleSubscribeUseCase

class SaveSessionUpdatesUseCase(
    private val _sessionsRepository: AgendaRepository2,
    private val _getCurrentEventUseCase: FetchCurrentEventWithComponents,
    private val _agendaSessionReminderRepository: AgendaManager,
    facade: SchedulersFacade
) : SingleSubscribeUseCase<Boolean>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun saveUpdates(): Single<Boolean> {
        // Only subscribeOn is applied, so the result is not moved to the main scheduler.
        return _getCurrentEventUseCase.execute()
            .flatMap(::loadSessionUpdates)
            .subscribeOnSubscribeScheduler()
    }

    private fun loadSessionUpdates(optionalEvent: Optional<EventDomainModel>): Single<Boolean> {
        // The `!!` requires the Optional to hold an event. When it is empty, the exception is
        // raised inside flatMap and reaches the subscriber as an error.
        return _sessionsRepository.getSessionUpdates(optionalEvent.value!!.id)
            .doOnSuccess { saveSessionUpdates(optionalEvent, it) }
            .map(::toTrue)
    }

    private fun saveSessionUpdates(
        optionalEvent: Optional<EventDomainModel>,
        list: List<SessionChange>
    ) {
        // The event is passed here as held, without the `!!` check.
        _agendaSessionReminderRepository.saveReminders(optionalEvent.value, list)
    }

    /**
     * The change list is dropped, and only success is reported.
     */
    private fun toTrue(it: List<SessionChange>) = true

}
