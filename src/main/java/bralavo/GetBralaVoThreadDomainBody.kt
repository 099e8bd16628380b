/*
 * Carries the same four ids as the comments body but selects the thread itself.
 */
package bralavo

data class GetBralaVoThreadDomainBody(
    val eventId: Int,
    val componentId: Int,
    val channelId: Int,
    val threadId: Int)
