/*
 * Immutable input pairing an event id with the displayEveryXTimes count, as given.
 */
package banner.domain

data class ShouldShowBannerDomainBody(
    val eventId: Int,
    val displayEveryXTimes: Int
)
