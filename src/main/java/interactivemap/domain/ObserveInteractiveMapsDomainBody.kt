package interactivemap.domain

/**
 * Streams the stored interactive maps of one map component.
 */
data class ObserveInteractiveMapsDomainBody(
    val componentId: Int
)
