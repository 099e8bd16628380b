/*
 * Immutable input holding only the event id whose banners are requested.
 */
package banner.domain

data class GetBannersFromEventDomainBody(
    val eventId: Int
)
