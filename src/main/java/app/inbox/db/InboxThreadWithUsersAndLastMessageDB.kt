/*
 * Bundles a thread, nullable user, and last-message text and timestamp.
 */
package app.inbox.db

import app.tags.model.UserRecord

data class InboxThreadWithUsersAndLastMessageDB(
    val thread: InboxThreadDB,
    val user: UserRecord?,
    val lastMessage: String,
    val lastMessageTimestamp: String
)
