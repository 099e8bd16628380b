package speakers.domain

/**
 * Streams one stored speaker.
 */
data class SpeakerIdArgument(
    val speakerId: String
)
