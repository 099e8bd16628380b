/*
 * Immutable value pairing an event id with a non-null contact user id string.
 */
package app.exhibitor.domain

data class GetExhibitorContactUserDomainBody(
    val eventId: Int,
    val contactUserId: String
)
