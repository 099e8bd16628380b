/*
 * Groups a thread and its user with an optional comment that carries its author.
 */
package app.feed.db

import app.tags.model.UserRecord

data class BralaVoThreadWithUserAndCommentDB(
    val thread: BralaVoThreadDB,

    val threadUser: UserRecord,

    val comment: BralaVoCommentWithUserDB?,
)
