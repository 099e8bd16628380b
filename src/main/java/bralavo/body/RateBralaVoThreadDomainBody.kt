package bralavo.body

/**
 * Likes a feed wall thread, or takes the like back.
 */
data class RateBralaVoThreadDomainBody(
    val eventId: Int,
    val componentId: Int,
    val channelId: Int,
    val threadId: Int,
    val isLiked: Boolean
) {
    /** The like state under the repository's name. */
    val isRead: Boolean get() = isLiked
}

/** The use case's name for the like body. */
typealias BlockBralaVoDomainBody = RateBralaVoThreadDomainBody
