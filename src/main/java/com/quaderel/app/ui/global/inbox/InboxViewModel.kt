/*
 * Runs inbox use cases as Rx subscriptions and turns their results into InboxState events for the
 * UI. Initial and paged loads share one use case, and only the last-thread id in the body differs:
 * null for the first page. Results go out once each through inboxState, network errors go to
 * errorHandler, and a refresh swaps inboxThreadsLiveData before it signals refreshState. All
 * subscriptions share one CompositeDisposable.
 */
package com.quaderel.app.ui.global.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import inbox.GetInboxThreadByIdUseCase
import inbox.GetInboxThreadsDomainBody
import inbox.GetInboxThreadsUseCase
import inbox.InboxItemUIModel
import inbox.InboxThreads
import app.inbox2.InboxLiveSource
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import network.observer.NetworkLiveData
import androidx.paging.PagedList as Resource

class InboxViewModel(
    private val getInboxThreadsUseCase: GetInboxThreadsUseCase,
    private val getInboxThreadUseCase: GetInboxThreadByIdUseCase,
    private val inboxLiveDataProvider: InboxLiveSource
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val inboxState = SingleEventLiveData<InboxState>()
    val refreshState = MutableLiveData<InboxState.InboxRefreshing>()
    val errorHandler = NetworkLiveData()

    /**
     * Replaced with the provider's live data on every refresh.
     */
    lateinit var inboxThreadsLiveData: LiveData<Resource<InboxItemUIModel>>

    override fun onCleared() {
        super.onCleared()
        // Disposing ends in-flight use-case subscriptions, so their callbacks stop posting to the
        // LiveData once the view model is cleared.
        disposables.dispose()
    }

    fun loadInitialThreads() {
        disposables.add(getInboxThreadsUseCase.execute(GetInboxThreadsDomainBody(null))
            .subscribe({
                onInitialThreadsLoaded(it)
            }, {
                onInitialThreadsError(it)
            }))
    }

    fun loadMoreThreads(lastThreadId: Int?) {
        disposables.add(getInboxThreadsUseCase.execute(GetInboxThreadsDomainBody(lastThreadId))
            .subscribe({
                onMoreThreadsLoaded(it)
            }, {
                reportLoadMoreError(it)
            }))
    }

    fun loadThread(chatId: Int) {
        disposables.add(getInboxThreadUseCase.execute(chatId).subscribe({
            inboxState.postValue(InboxState.InboxThreadLoaded(it))
        }, { }))
    }

    fun refresh() {
        // This must be reassigned before refreshState is posted so observers reacting to
        // InboxRefreshing read the new data; reading it before any refresh throws, as it is
        // lateinit.
        inboxThreadsLiveData = inboxLiveDataProvider.getThreadsLiveData()
        refreshState.postValue(InboxState.InboxRefreshing)
    }

    private fun onInitialThreadsLoaded(threadsModel: InboxThreads) {
        inboxState.postValue(InboxState.InitialThreadsLoaded)
    }

    private fun onInitialThreadsError(error: Throwable) {
        inboxState.postValue(InboxState.ThreadsLoadFailed)
        errorHandler.postError(error, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    private fun onMoreThreadsLoaded(threadsModel: InboxThreads) {
        inboxState.postValue(
            InboxState.MoreThreadsLoaded(
                hasLoadedAllItems = !threadsModel.hasMoreThreads(),
                lastThreadId = threadsModel.lastThreadId()
            )
        )
    }

    private fun reportLoadMoreError(error: Throwable) {
        errorHandler.postError(error, NetworkObserverMode.WITHOUT_OFFLINE)
    }
}
