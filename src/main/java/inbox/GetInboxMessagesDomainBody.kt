/*
 * Query for one thread's messages, with an optional last-message timestamp.
 */
package inbox

data class GetInboxMessagesDomainBody(
    val threadId: Int,
    val lastMessageTimestamp: Long?
)
