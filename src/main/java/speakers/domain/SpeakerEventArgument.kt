package speakers.domain

/**
 * Removes a speaker from the current event.
 */
data class SpeakerEventArgument(
    val speakerId: String
)
