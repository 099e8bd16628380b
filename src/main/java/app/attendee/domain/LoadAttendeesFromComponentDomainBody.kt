/*
 * Immutable value holding event and component ids, a limit and a nullable lastAttendeeId.
 */
package app.attendee.domain

data class LoadAttendeesFromComponentDomainBody(
    val eventId: Int,
    val componentId: Int,
    val limit: Int,
    val lastAttendeeId: String?
)
