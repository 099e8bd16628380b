/*
 * Sealed set of UI states for the my-friends screen. RefreshSuccess wraps a MoreFriendsLoaded, so
 * a refresh carries the same pagination data: whether all items are loaded, and the last friend
 * id, which may be null.
 */
package com.quaderel.app.ui.global.friends.myfriends

import androidx.lifecycle.LiveData
import com.quaderel.domain.user.UserDomainModel
import androidx.paging.PagedList as Resource

sealed class MyFriendsState {
    object Loading : MyFriendsState()
    object RefreshError : MyFriendsState()
    data class RefreshSuccess(
        val uiModel: MoreFriendsLoaded
    ) : MyFriendsState()
    data class MoreFriendsLoaded(
        val hasLoadedAllItems: Boolean,
        val lastFriendId: String?
    ) : MyFriendsState()
    data class PaginatedPeopleYouMayKnowListLoaded(
        val paginatedPeopleYouMayKnowList: LiveData<Resource<UserDomainModel>>
    ) : MyFriendsState()
    object Empty : MyFriendsState()
}
