/*
 * Immutable value holding event and session ids and a nullable list of user tag ids.
 */
package app.attendee.domain

data class ObserveAttendeesFromAgendaSessionDomainBody(
    val eventId: Int,
    val sessionId: Int,
    val userTagIdsToFilter: List<Int>?
)
