/*
 * Closed set of events for an inbox thread: data-free loading and refresh signals, plus results
 * carrying a loaded thread, a created thread id, paging status with the last message timestamp, or
 * video call user uuids.
 */
package com.quaderel.app.ui.global.inbox.thread

import inbox.InboxItemUIModel

sealed class InboxThreadEvent {

    object Refresh : InboxThreadEvent()
    object CreatingThread : InboxThreadEvent()
    object LoadingThread : InboxThreadEvent()
    object LoadingMoreMessages : InboxThreadEvent()
    data class MoreMessagesLoaded(val hasLoadedAllItems: Boolean, val lastMessageTimestamp: Long?): InboxThreadEvent()
    object ThreadSelected : InboxThreadEvent()
    data class ThreadLoaded(val thread: InboxItemUIModel) : InboxThreadEvent()
    data class ThreadCreated(val threadId: Int) : InboxThreadEvent()
    data class StartVideoCall(val fromUserUuid: String, val toUserUuid: String) : InboxThreadEvent()

    object LoadingInitial : InboxThreadEvent()
}
