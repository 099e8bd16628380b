/*
 * Outgoing message text for a thread, with a caller-supplied creation time string.
 */
package inbox

data class SendInboxMessageDomainBody(
    val message: String,
    val threadId: Int,
    val createdAt: String
)
