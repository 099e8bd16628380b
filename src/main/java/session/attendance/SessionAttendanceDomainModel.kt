/*
 * One attendance entry: an action type, an agenda session id and an update time string.
 */
package session.attendance

data class SessionAttendanceDomainModel(
    val actionType: String,
    val agendaSessionId: Int,
    val updatedAt: String
)
