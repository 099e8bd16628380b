/*
 * Bundles one thread, one message, user records and thread-user join rows.
 */
package app.inbox.db

import app.tags.model.UserRecord

data class InboxThreadWithUsersAndMessageDB(
    val thread: InboxThreadDB,
    val users: List<UserRecord>,
    val inboxThreadUserJoins: List<InboxThreadUserJoinDB>,
    val message: InboxMessageDB
)
