package speakers.domain

/**
 * Streams the stored speakers of one speakers component.
 */
data class ObserveSpeakersDomainBody(
    val componentId: Int
)
