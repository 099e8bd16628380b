/*
 * Identifies a thread for deletion through its event, component and channel ids.
 */
package bralavo

data class DeleteBralaVoThreadDomainBody(
    val eventId: Int,
    val componentID: Int,
    val channelId: Int,
    val threadId: Int)
