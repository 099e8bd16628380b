/*
 * Pairs a comment row with the UserRecord of its author.
 */
package app.feed.db

import app.tags.model.UserRecord

data class BralaVoCommentWithUserDB(
    val comment: BralaVoCommentDB,
    val user: UserRecord,
)
