/*
 * Adds or removes a reminder for one schedule item and reports completion as true.
 */
package app.agenda

import io.reactivex.Single
import reminder.AgendaManager
import request.MyScheduleItem
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase

class SaveReminderUseCase(
    facade: SchedulersFacade,
    private val _agendaSessionReminderRepository: AgendaManager
) : SingleUseCase<MyScheduleItem, Boolean>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun saveReminder(domainBody: MyScheduleItem): Single<Boolean> {
        // The repository call runs on the subscribe scheduler and the result is observed on main.
        // A failure surfaces as an error, and the Single never emits false.
        return Single.fromCallable{ applyReminder(domainBody) }
            .map(::toTrue)
            .subscribeOnSubscribeScheduler()
            .observeOnMainScheduler()
    }

    private fun applyReminder(domainBody: MyScheduleItem) {
        // Inside run, `this` is the session and `id` is its id.
        domainBody.session.run {
            // When the item has no reminder, the session's id is passed to removeReminder.
            domainBody.reminder?.let { reminder ->
                _agendaSessionReminderRepository.addReminder(domainBody.event, this, reminder)
            }
                ?: _agendaSessionReminderRepository.removeReminder(id)
        }
    }

    private fun toTrue(it: Unit) = true

}
