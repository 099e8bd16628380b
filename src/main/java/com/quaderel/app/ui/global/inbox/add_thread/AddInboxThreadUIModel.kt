/*
 * Events the add-thread view model sends to the fragment: page results with a cursor, navigation
 * to an existing or new thread, and loading or refresh outcomes.
 */
package com.quaderel.app.ui.global.inbox.add_thread

import inbox.InboxItemUIModel

sealed class AddInboxThreadUIModel {
    data class MoreFriendsLoaded(val hasLoadedAllItems: Boolean, val lastFriendId: String?) : AddInboxThreadUIModel()
    data class ThreadAlreadyExists(val thread: InboxItemUIModel) : AddInboxThreadUIModel()
    object NavigateToNewThread : AddInboxThreadUIModel()
    object HideLoading : AddInboxThreadUIModel()
    /**
     * Wraps a page result so a refresh applies the same cursor update.
     */
    data class RefreshSuccess(val uiModel : MoreFriendsLoaded) : AddInboxThreadUIModel()
    object RefreshStopped : AddInboxThreadUIModel()
}
