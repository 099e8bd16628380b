package app.session.db

/**
 * Join row linking a user id to a session id.
 */
internal data class SessionUserJoinDB(
    val userId: String,
    val sessionId: Int
)
