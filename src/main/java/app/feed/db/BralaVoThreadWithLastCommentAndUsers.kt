/*
 * Groups a thread and its user with an optional last comment and that comment's optional user.
 */
package app.feed.db

import app.tags.model.UserRecord

data class BralaVoThreadWithLastCommentAndUsers(
    val thread: BralaVoThreadDB,

    val threadUser: UserRecord,

    val comment: BralaVoCommentDB?,

    val commentUser: UserRecord?,
)
