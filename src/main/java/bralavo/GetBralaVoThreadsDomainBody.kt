/*
 * Selects a channel's threads and, unlike the thread bodies, carries no thread id.
 */
package bralavo

data class GetBralaVoThreadsDomainBody(
    val eventId: Int,
    val componentId: Int,
    val channelId: Int)
