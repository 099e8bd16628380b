/*
 * Selects one thread's comments through its event, component and channel ids.
 */
package bralavo

data class GetBralaVoCommentsDomainBody(
    val eventId: Int,
    val componentId: Int,
    val channelId: Int,
    val threadId: Int)
