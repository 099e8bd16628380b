package reminder

import agenda4.AgendaSessionDomainModel
import app.schedule.model.SessionChange
import com.quaderel.domain.event.model.EventDomainModel

/**
 * Keeps the local notifications that remind the user of agenda sessions in step with their
 * schedule. The scheduler implements the three basic operations; the use cases call the
 * save/add/remove forms, which lead to them.
 */
interface AgendaManager {

    /** Schedules reminders for added sessions and cancels them for deleted ones. */
    fun updateAgendaReminders(event: EventDomainModel, myScheduleUpdates: List<SessionChange>)

    /** Schedules a reminder [delay] milliseconds before the session starts. */
    fun scheduleAgendaSessionReminder(event: EventDomainModel, session: AgendaSessionDomainModel, delay: Long)

    /** Cancels the reminder of one session. */
    fun cancelAgendaReminder(sessionId: Int)

    /** Applies schedule changes of the current event; without a current event there is nothing to remind of. */
    fun saveReminders(event: EventDomainModel?, myScheduleUpdates: List<SessionChange>) {
        if (event != null) updateAgendaReminders(event, myScheduleUpdates)
    }

    /** Sets the reminder the user picked for a session, [reminder] milliseconds before its start. */
    fun addReminder(event: EventDomainModel, session: AgendaSessionDomainModel, reminder: Long) =
        scheduleAgendaSessionReminder(event, session, reminder)

    /** Removes the reminder the user had set for a session. */
    fun removeReminder(sessionId: Int) = cancelAgendaReminder(sessionId)
}
