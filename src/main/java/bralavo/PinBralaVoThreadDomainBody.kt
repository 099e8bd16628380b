package bralavo

/**
 * The thread its owner pins, by its full event, component and channel path.
 */
data class PinBralaVoThreadDomainBody(
    val eventId: Int,
    val componentId: Int,
    val channelId: Int,
    val threadId: Int)
