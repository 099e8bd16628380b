/*
 * Argument for loading a channel's threads, with a nullable timestamp like the comment-load body.
 */
package bralavo

data class LoadBralaVoThreadsDomainBody(
    val eventId: Int,
    val componentId: Int,
    val channelId: Int,
    val timestamp: Long?)
