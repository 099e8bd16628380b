/*
 * Exposes inbox threads, and the messages of one thread chosen by id, as observable paged lists.
 */
package app.inbox2

import androidx.lifecycle.LiveData
import inbox.InboxItemUIModel
import inbox.InboxMessageListItem
import androidx.paging.PagedList

interface InboxLiveSource {
  fun getThreadsLiveData(): LiveData<PagedList<InboxItemUIModel>>
  fun getMessagesLiveData(threadId: Int): LiveData<PagedList<InboxMessageListItem>>
}
