/*
 * Argument for a thread edit; attachmentId is nullable, so an edit may carry none.
 */
package bralavo

data class EditBralaVoThreadDomainBody(
    val eventId: Int,
    val componentId: Int,
    val channelId: Int,
    val threadId: Int,
    val attachmentId: Int?,
    val message: String)
