/*
 * Immutable value holding event and component ids and a nullable list of user tag ids.
 */
package app.attendee.domain

data class ObserveAttendeesFromComponentDomainBody(
    val eventId: Int,
    val componentId: Int,
    val userTagIdsToFilter: List<Int>?
)
