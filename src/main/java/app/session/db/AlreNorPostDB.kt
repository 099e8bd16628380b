/*
 * A message posted on a session, with an optional author and like state.
 */
package app.session.db

data class AlreNorPostDB(
    val postId: Int,
    val sessionId: Int,
    val userId: String?,
    val message: String,
    val createdAtTimestamp: Long,
    val likesCount: Int,
    val isLiked: Boolean
)
