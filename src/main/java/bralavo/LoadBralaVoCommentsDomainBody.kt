/*
 * Argument for loading comments; timestamp is nullable, so a load may omit it.
 */
package bralavo

data class LoadBralaVoCommentsDomainBody(
    val eventId: Int,
    val componentId: Int,
    val channelId: Int,
    val threadId: Int,
    val timestamp: Long?)
