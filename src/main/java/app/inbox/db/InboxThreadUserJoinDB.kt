/*
 * Links one thread id to one user id per instance.
 */
package app.inbox.db

data class InboxThreadUserJoinDB(
    val threadId: Int,
    val userId: String,
)
