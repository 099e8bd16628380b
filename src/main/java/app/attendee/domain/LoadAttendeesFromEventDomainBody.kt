/*
 * Immutable value holding an event id, a limit and a nullable lastAttendeeId.
 */
package app.attendee.domain

data class LoadAttendeesFromEventDomainBody(
    val eventId: Int,
    val limit: Int,
    val lastAttendeeId: String?
)
