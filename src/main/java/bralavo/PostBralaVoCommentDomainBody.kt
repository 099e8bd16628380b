/*
 * A comment to post: the thread's coordinates plus message text, with no comment id.
 */
package bralavo

data class PostBralaVoCommentDomainBody(
    val eventId: Int,
    val componentId: Int,
    val channelId: Int,
    val threadId: Int,
    val message: String)
