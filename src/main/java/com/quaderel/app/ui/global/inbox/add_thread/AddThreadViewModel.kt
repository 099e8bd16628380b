/*
 * Backs the screen for starting an inbox thread by searching the user's friends, checking whether
 * a thread with the chosen recipients exists, and turning each result into AddInboxThreadUIModel
 * events. One-recipient results go to singleUserEvents and group results to groupUserEvents. Every
 * Rx subscription joins one CompositeDisposable that onCleared disposes. The companion's extension
 * functions and the two private observers call back into the private handle* methods to build
 * events.
 */
package com.quaderel.app.ui.global.inbox.add_thread

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.torlelin.FriendsLocalDataSource
import app.friends4.GetPaginatedFriends
import app.friends4.GetPaginatedUsersDomainBody as PaginatedUsersBody
import app.livedata.SingleEventLiveData
import app.optional.Optional
import app.users.PagedUsersDomainModel as PagedUsers
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import inbox.GetInboxThreadByRecipientsUseCase
import inbox.InboxItemUIModel
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import androidx.paging.PagedList as Resource
import user.usecase.PersonListItem

class AddThreadViewModel(
   private val getMyFriendsUseCase: GetPaginatedFriends,
   private val getInboxThreadIfExistsUseCase: GetInboxThreadByRecipientsUseCase,
   friendsLiveDataProvider: FriendsLocalDataSource,
) : ViewModel() {
   private val disposables = CompositeDisposable()

   val singleUserEvents = SingleEventLiveData<AddInboxThreadUIModel>()
   val groupUserEvents = SingleEventLiveData<AddInboxThreadUIModel>()
   val errorHandler = NetworkLiveData()
   val singleUserErrorHandler = NetworkLiveData()
   val groupUserErrorHandler = NetworkLiveData()
   /**
    * Taken once from the local source at construction; the network calls in this class post only
    * page-state events, never list contents.
    */
   val friendsLiveData: LiveData<Resource<PersonListItem>> = friendsLiveDataProvider.getFriendsPaged()

   override fun onCleared() {
      // releases all subscriptions
      disposables.dispose()
      super.onCleared()
   }

   /**
    * An empty Optional leads to NavigateToNewThread and a present one to ThreadAlreadyExists, both
    * on singleUserEvents; failures go to errorHandler and singleUserErrorHandler.
    */
   fun loadInboxThreadIfExists(usersIds: List<String>) {
      disposables.add(getInboxThreadIfExistsUseCase.execute(usersIds)
         .subscribeWith(object : NetworkResultObserver<Optional<InboxItemUIModel>>(
            errorHandler, singleUserErrorHandler, NetworkObserverMode.ALL
         ) {
            override fun onValueReceived(response: Optional<InboxItemUIModel>) =
               handleInboxThread(response)
         })
      )
   }

   /**
    * isGroup alone picks the event stream, since both observer classes route the same way; a null
    * query builds SingleUserObserver with singleUserErrorHandler, and any other query builds
    * GroupUserObserver with groupUserErrorHandler.
    */
   fun searchUsers(query: String?, isGroup: Boolean) {
      disposables.add(getMyFriendsUseCase.buildSingle(PaginatedUsersBody(40, query))
         .subscribeWith(if (query == null)
            SingleUserObserver(isGroup, this, errorHandler, singleUserErrorHandler, NetworkObserverMode.WITHOUT_OFFLINE)
         else
            GroupUserObserver(isGroup, this, errorHandler, groupUserErrorHandler, NetworkObserverMode.WITHOUT_OFFLINE)
         )
      )
   }

   /**
    * Uses the same body as a null-query search and always treats the outcome as a group refresh:
    * failure posts RefreshStopped before reporting the error with mode ALL.
    */
   fun loadFriends() {
      disposables.add(getMyFriendsUseCase.buildSingle(PaginatedUsersBody(40, null))
         .subscribe({ onFriendsLoaded(it) }, { onFriendsLoadFailed(it) })
      )
   }

   companion object {
      /**
       * These extensions on the outer class can reach its private members, so the companion can
       * call handleGroupUser and post to the event fields.
       */
      private fun AddThreadViewModel.onFriendsLoaded(user: PagedUsers) = handleGroupUser(user)
      private fun AddThreadViewModel.onFriendsLoadFailed(e: Throwable) {
         groupUserEvents.postValue(AddInboxThreadUIModel.RefreshStopped)
         errorHandler.postError(e, NetworkObserverMode.ALL)
      }
   }

   /**
    * On error, posts RefreshStopped to group events or HideLoading to single-user events, chosen
    * by isGroup.
    */
   private class SingleUserObserver(
      private val isGroup: Boolean,
      private val viewModel: AddThreadViewModel,
      errorHandler: NetworkLiveData,
      forceLogoutErrorHandler: NetworkLiveData,
      mode: NetworkObserverMode,
   ) : NetworkResultObserver<PagedUsers>(errorHandler, forceLogoutErrorHandler, mode) {
      override fun onValueReceived(response: PagedUsers) =
         if (isGroup) viewModel.handleGroupUser(response)
         else viewModel.handleSingleUser(response)

      override fun onErrorReceived(error: Throwable) = if (isGroup)
         viewModel.groupUserEvents.postValue(AddInboxThreadUIModel.RefreshStopped)
      else viewModel.singleUserEvents.postValue(AddInboxThreadUIModel.HideLoading)
   }

   /**
    * Routes exactly like SingleUserObserver; it differs only in which error handler searchUsers
    * passes in.
    */
   private class GroupUserObserver(
      private val isGroup: Boolean,
      private val viewModel: AddThreadViewModel,
      errorHandler: NetworkLiveData,
      forceLogoutErrorHandler: NetworkLiveData,
      mode: NetworkObserverMode,
   ) : NetworkResultObserver<PagedUsers>(errorHandler, forceLogoutErrorHandler, mode) {
      override fun onValueReceived(response: PagedUsers) =
         if (isGroup) viewModel.handleGroupUser(response)
         else viewModel.handleSingleUser(response)

      override fun onErrorReceived(error: Throwable) = if (isGroup)
         viewModel.groupUserEvents.postValue(AddInboxThreadUIModel.RefreshStopped)
      else viewModel.singleUserEvents.postValue(AddInboxThreadUIModel.HideLoading)
   }

   private fun handleInboxThread(response: Optional<InboxItemUIModel>) {
      val inboxThread = response.value
      singleUserEvents.postValue(
         if (inboxThread != null) AddInboxThreadUIModel.ThreadAlreadyExists(inboxThread)
         else AddInboxThreadUIModel.NavigateToNewThread,
      )
   }

   /**
    * lastFriendId is the id of the last user in the page, or null when the page is empty. For
    * example, a page of [u7, u3] gives "u3".
    */
   private fun handleSingleUser(response: PagedUsers) {
      val event = AddInboxThreadUIModel.MoreFriendsLoaded(
         hasLoadedAllItems = !response.hasMoreItems,
         lastFriendId = response.users.lastOrNull()?.id
      )
      singleUserEvents.postValue(event)
   }

   /**
    * Builds the same MoreFriendsLoaded as handleSingleUser but wraps it in RefreshSuccess; a page
    * with hasMoreItems false gives hasLoadedAllItems true.
    */
   private fun handleGroupUser(response: PagedUsers) {
      val event = AddInboxThreadUIModel.MoreFriendsLoaded(
         hasLoadedAllItems = !response.hasMoreItems,
         lastFriendId = response.users.lastOrNull()?.id
      )
      groupUserEvents.postValue(AddInboxThreadUIModel.RefreshSuccess(event))
   }
}
