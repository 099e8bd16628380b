/*
 * Records one action on an agenda session within an event, with updatedAt kept as text and a user
 * id that may be null.
 */
package app.db

data class SessionAttendanceDB(
    val agendaSessionId: Int, val actionType: String,
    val eventId: Int,
    val updatedAt: String,
    val userId: String?
)
