/*
 * Locates one comment through its event, component, channel and thread ids.
 */
package bralavo

data class DeleteBralaVoCommentDomainBody(
    val eventId: Int,
    val componentID: Int,
    val channelId: Int,
    val threadId: Int,
    val commentId: Int)
