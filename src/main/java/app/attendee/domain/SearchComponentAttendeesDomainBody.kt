/*
 * Value holding ids, a non-null search query and nullable fields; maxId alone is a var, and
 * changing it changes equals and hashCode.
 */
package app.attendee.domain

data class SearchComponentAttendeesDomainBody(
    val eventId: Int,
    val componentId: Int,
    val searchQuery: String,
    val limit: Int?,
    var maxId: String?,
    val currentUserUuid: String?
)
