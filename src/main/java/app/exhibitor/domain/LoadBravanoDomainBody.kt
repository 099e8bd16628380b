/*
 * Immutable value pairing an event id with a bravanoComponentId, compared by value.
 */
package app.exhibitor.domain

data class LoadBravanoDomainBody(
    val eventId: Int,
    val bravanoComponentId: Int
)
