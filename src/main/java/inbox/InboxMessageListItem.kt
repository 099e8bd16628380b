/*
 * Wraps a message for a list together with a hasSection flag.
 */
package inbox

data class InboxMessageListItem(
    val message: InboxMessageDomainModel,
    val hasSection: Boolean
)
