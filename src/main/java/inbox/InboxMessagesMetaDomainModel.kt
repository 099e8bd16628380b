/*
 * Result metadata: an optional last-message timestamp and a hasMoreItems flag.
 */
package inbox

data class InboxMessagesMetaDomainModel(
    val lastMessageTimestamp: Long?,
    val hasMoreItems: Boolean
)
