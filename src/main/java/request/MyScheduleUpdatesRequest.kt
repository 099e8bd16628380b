package request

import app.schedule.model.SessionChange

/**
 * The changes to the user's schedule (sessions added or removed) whose reminders are to be updated.
 */
data class MyScheduleUpdatesRequest(
    val myScheduleUpdates: List<SessionChange>
)
