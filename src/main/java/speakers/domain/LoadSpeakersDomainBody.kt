package speakers.domain

/**
 * Downloads the speakers of a speakers component and stores them.
 */
data class LoadSpeakersDomainBody(
    val eventId: Int,
    val componentId: Int
) {
    /** The component whose speakers are stored, under the storage's name. */
    val occurrenceId: Int get() = componentId
}
