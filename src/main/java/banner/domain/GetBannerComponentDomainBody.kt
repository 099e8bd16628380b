/*
 * Immutable input holding only the event id for a banner component lookup.
 */
package banner.domain

data class GetBannerComponentDomainBody(
    val eventId: Int
)
