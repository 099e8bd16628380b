package feedwallbody

/**
 * Full path to a comment whose stored text is sent again (the repository re-reads the message).
 */
data class ResendBralaVoCommentDomainBody(
    val eventId: Int,
    val componentId: Int,
    val channelId: Int,
    val threadId: Int,
    val commentId: Int
)
