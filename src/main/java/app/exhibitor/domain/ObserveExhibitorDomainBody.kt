/*
 * Immutable value pairing an event id with an exhibitor id, compared by value.
 */
package app.exhibitor.domain

data class ObserveExhibitorDomainBody(
    val eventId: Int,
    val exhibitorId: Int
)
