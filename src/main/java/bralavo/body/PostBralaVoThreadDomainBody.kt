package bralavo.body

/**
 * Posts a new thread to a feed wall channel: its text and, optionally, an uploaded attachment.
 */
data class PostBralaVoThreadDomainBody(
    val eventId: Int,
    val componentId: Int,
    val channelId: Int,
    val attachmentId: Int?,
    val message: String
)

/** The use case's name for posting a thread (shared to the channel). */
typealias ShareBralaVoDomainBody = PostBralaVoThreadDomainBody
