/*
 * One-shot messages the discussion view model posts to its screen: loading toggles, a posts
 * refresh, a request error, a sent post, the sort choices, and comment options carrying an
 * ownership flag.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

import com.quaderel.app.model.sort.SortItem
import com.quaderel.domain.user.UserDomainModel

sealed class AlreNorEvent {
    object HideLoading : AlreNorEvent()
    object ShowLoading : AlreNorEvent()
    object RefreshPosts : AlreNorEvent()
    object ShowRequestError : AlreNorEvent()
    object PostSent : AlreNorEvent()
    data class ShowSortPopup(val sortItems: List<SortItem>) : AlreNorEvent()
    data class ShowCommentOptionPopup(
        val postId: Int,
        val user: UserDomainModel,
        val isPostOwner: Boolean
    ) : AlreNorEvent()
}
