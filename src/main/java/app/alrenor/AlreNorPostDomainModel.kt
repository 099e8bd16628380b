/*
 * Holds one post as immutable data: text, creation time, optional author, likes and like state.
 */
package app.alrenor

import com.quaderel.domain.user.UserDomainModel

data class AlreNorPostDomainModel(
    val id: Int,
    val message: String,
    val createdAtTimestamp: Long,
    val user: UserDomainModel?,
    val likesCount: Int,
    val isLiked: Boolean
)
