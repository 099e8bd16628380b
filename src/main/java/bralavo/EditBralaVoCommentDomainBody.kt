/*
 * Holds a comment's coordinates plus the replacement message text for an edit.
 */
package bralavo

data class EditBralaVoCommentDomainBody(
    val eventId: Int,
    val componentId: Int,
    val channelId: Int,
    val threadId: Int,
    val commentId: Int,
    val message: String)
