/*
 * Results of inbox loading that the view model posts to observers: initial load, load failure, one
 * thread, another page, or refresh.
 */
package com.quaderel.app.ui.global.inbox

import inbox.InboxItemUIModel

sealed class InboxState {

    object InitialThreadsLoaded : InboxState()

    object ThreadsLoadFailed : InboxState()

    data class InboxThreadLoaded(val thread: InboxItemUIModel) : InboxState()

    data class MoreThreadsLoaded(
        val hasLoadedAllItems: Boolean,
        val lastThreadId: Int?
    ) : InboxState()

    object InboxRefreshing : InboxState()
}
