/*
 * Pairs a thread row with the UserRecord of its author.
 */
package app.feed.db

import app.tags.model.UserRecord

data class BralaVoThreadWithUserDB(
    val thread: BralaVoThreadDB,
    val threadUser: UserRecord,
)
