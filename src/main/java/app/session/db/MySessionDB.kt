/*
 * Row type holding just a session id and nothing else.
 */
package app.session.db

data class MySessionDB(
    val sessionId: Int
)
