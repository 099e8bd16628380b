/*
 * Immutable input pairing an event id with a component id for loading banners.
 */
package banner.domain

data class LoadBannersDomainBody(
    val eventId: Int,
    val componentId: Int
)
