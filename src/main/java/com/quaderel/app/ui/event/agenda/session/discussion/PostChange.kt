/*
 * Payloads describing which part of a discussion post changed: author, text, like state with its
 * count, or creation time.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

import com.quaderel.domain.user.UserDomainModel

sealed class PostChange {
    data class UserChange(val user: UserDomainModel?) : PostChange()
    data class MessageChange(val message: String) : PostChange()
    data class LikeChange(
        val isLiked: Boolean,
        val likesCounter: Int
    ) : PostChange()
    data class DateChange(val createdAt: Long) : PostChange()
}
