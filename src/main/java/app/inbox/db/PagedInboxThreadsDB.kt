/*
 * One page of threads, with flat message, user and join lists and isMore.
 */
package app.inbox.db

import app.tags.model.UserRecord

data class PagedInboxThreadsDB(
    val threads: List<InboxThreadDB>,
    val messages: List<InboxMessageDB>,
    val users: List<UserRecord>,
    val inboxThreadUserJoins: List<InboxThreadUserJoinDB>,
    val isMore: Boolean
)
