/*
 * Request identifying an event and one venues component within it.
 */
package app.venues.request

data class GetVenuesDomainBody(
    val eventId: Int,
    val venuesComponentId: Int
)
