package inbox

import app.datetime.DateFormatter
import com.quaderel.domain.user.UserDomainModel

/**
 * One inbox thread as the inbox list and the thread screen show it: its name (null for a one-to-one
 * thread, which is titled after the other user), the other user (null when that user was deleted),
 * and its last message with the time it was sent.
 *
 * The thread counts as read when the user read it, or joined it, no earlier than its last message.
 */
data class InboxItemUIModel(
    val id: Int,
    val name: String?,
    val user: UserDomainModel?,
    val lastMessage: String,
    val lastMessageDate: String,
    val updatedAt: Long,
    val createdAt: Long,
    val readTimestamp: Long?
) {
    val threadId: Int get() = id

    val threadName: String? get() = name

    val message: String get() = lastMessage

    val timestamp: String get() = lastMessageDate

    /** The user joined the thread when it was created. */
    val joinedTimestamp: Long? get() = createdAt

    val lastMessageTimestamp: Long get() = DateFormatter.parseTimeMillis(lastMessageDate)
}

/** The data layer's name for the same thread model. */
typealias InboxThreadDomainModel = InboxItemUIModel
