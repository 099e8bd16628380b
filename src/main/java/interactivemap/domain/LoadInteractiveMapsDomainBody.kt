package interactivemap.domain

/**
 * Downloads the interactive maps of a map component (with their locations) and stores them.
 */
data class LoadInteractiveMapsDomainBody(
    val eventId: Int,
    val componentId: Int
)
