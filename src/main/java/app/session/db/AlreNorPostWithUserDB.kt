/*
 * Pairs a post with its author record; the record may be null.
 */
package app.session.db

import app.tags.model.UserRecord

data class AlreNorPostWithUserDB(
    val alreNorPost: AlreNorPostDB,
    val user: UserRecord?
)
