package app.inbox2

import androidx.lifecycle.LiveData
import inbox.InboxItemUIModel
import inbox.InboxMessageListItem
import androidx.paging.PagedList as h_2

interface InboxLiveSource {
  fun getThreadsLiveData(): LiveData<h_2<InboxItemUIModel>>
  /**
   * Each call returns a LiveData for the messages of that one thread only.
   */
  fun getMessagesLiveData(threadId: Int): LiveData<h_2<InboxMessageListItem>>
}
