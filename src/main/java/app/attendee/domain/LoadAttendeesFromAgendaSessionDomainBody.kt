/*
 * Immutable value holding event and agenda session ids, a limit and a nullable lastAttendeeId.
 */
package app.attendee.domain

data class LoadAttendeesFromAgendaSessionDomainBody(
    val eventId: Int,
    val agendaSessionId: Int,
    val limit: Int,
    val lastAttendeeId: String?
)
