package inbox

/**
 * A message of the user that is sent (or sent again after a failure): it is stored as pending
 * under [messageId] and [localUuid] until the server returns its copy.
 */
data class PendingInboxMessage(
    val messageId: Int,
    val message: String,
    val localUuid: String?,
    val threadId: Int,
    val createdAt: String
)

/** Sending a failed message again keeps its ids and creation time. */
typealias ResendInboxMessageDomainBody = PendingInboxMessage

/** The repository's name for the message being sent. */
typealias GetInboxMessageDomainBody = PendingInboxMessage
