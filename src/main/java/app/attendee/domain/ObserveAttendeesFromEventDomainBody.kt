/*
 * Immutable value holding an event id and a nullable list of user tag ids, compared by value.
 */
package app.attendee.domain

data class ObserveAttendeesFromEventDomainBody(
    val eventId: Int,
    val userTagIdsToFilter: List<Int>?
)
