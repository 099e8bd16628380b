/*
 * Immutable input holding only the component id whose banners are observed.
 */
package banner.domain

data class ObserveBannersFromComponentDomainBody(
    val componentId: Int
)
