/*
 * One page of messages with their users; isMore flags further pages.
 */
package app.inbox.db

data class PagedInboxMessagesDB(
    val messagesWithUsers: List<InboxMessageWithUserDB>,
    val isMore: Boolean
)
