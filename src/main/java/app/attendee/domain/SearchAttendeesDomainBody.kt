/*
 * Immutable value holding an event id and a non-null search query, with nullable session id, limit
 * and maxId.
 */
package app.attendee.domain

data class SearchAttendeesDomainBody(
    val eventId: Int,
    val sessionId: Int?,
    val searchQuery: String,
    val limit: Int?,
    val maxId: String?
)
