/*
 * Lists the one-time outcomes a user profile screen can emit. Some are plain states: loading,
 * error, empty and closed. Others carry data: the loaded user, an existing inbox thread, ids for
 * filtering attendees, a component list, or the two user uuids for a video call.
 */
package com.quaderel.app.ui.global.profile.userprofile

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel
import inbox.InboxItemUIModel

sealed class UserProfileEffect {
    object Loading : UserProfileEffect()
    object Error : UserProfileEffect()
    object Empty : UserProfileEffect()
    object Closed : UserProfileEffect()
    data class InboxThreadAlreadyExists(val thread: InboxItemUIModel) : UserProfileEffect()
    /**
     * isMyProfile lets the receiver tell the viewer's own profile from another user's.
     */
    data class UserLoaded(val user: UserDomainModel, val isMyProfile: Boolean) : UserProfileEffect()
    data class NavigateToAttendees(
        val currentEventId: Int,
        val userTagIdToFilter: Int
    ) : UserProfileEffect()
    data class LaunchPelraVan(
        val components: List<ComponentDomainModel>
    ) : UserProfileEffect()
    data class StartVideoCall(
        val fromUserUuid: String,
        val toUserUuid: String
    ) : UserProfileEffect()
}
