/*
 * Join row linking one user id to one session id.
 */
package app.session.db

data class SessionUserJoinDB(
    val userId: String,
    val sessionId: Int
)
