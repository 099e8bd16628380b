/*
 * Loads friend pages, refreshes them and builds the people-you-may-know paged list for
 * MyFriendsFragment, reporting through LiveData. A friends response yields only paging data, a
 * flag and the last user's id, posted as MoreFriendsLoaded on friendsState. The rows are exposed
 * separately by friendsLiveData from the local source. Refresh outcomes go to friendsEvents.
 * Network states are split across three NetworkLiveData: a general one, one for first-page
 * requests and one for later pages. Every Rx subscription is held in disposables and ended in
 * onCleared.
 */
package com.quaderel.app.ui.global.friends.myfriends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.user.UserDomainModel
import app.friends4.GetPaginatedFriends
import app.friends4.GetPaginatedUsers
import app.friends4.GetPaginatedUsersDomainBody as PaginatedUsersBody
import app.friends4.UpdateMyFriends
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import app.people.PeopleYouMayKnowDataSourceFactory
import app.torlelin.FriendsLocalDataSource
import app.users.PagedUsersDomainModel as PagedUsers
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsState as MyFriendsUIModel

class MyFriendsViewModel(
    private val _getPeopleYouMayKnowUseCase: GetPaginatedUsers,
    private val _getMyFriendsUseCase: GetPaginatedFriends,
    private val _updateMyFriendsUseCase: UpdateMyFriends,
    friendsLiveDataProvider: FriendsLocalDataSource,
): ViewModel() {
    /**
     * Also handed to the data source factory, so its subscriptions end in onCleared as well.
     */
    private val disposables = CompositeDisposable()

    val friendsState = MutableLiveData<MyFriendsUIModel>()
    val friendsEvents = MutableLiveData<MyFriendsUIModel>()
    val friendsLiveData = friendsLiveDataProvider.getFriendsPaged()
    val networkObserver = NetworkLiveData()
    val refreshNetworkObserver = NetworkLiveData()
    val loadMoreNetworkObserver = NetworkLiveData()

    /**
     * Holds null until setupPeopleYouMayKnowLiveData posts the built list. The fragment uses that
     * null to decide whether to build it.
     */
    val peopleYouMayKnowLiveData = MutableLiveData<LiveData<PagedList<UserDomainModel>>?>()

    fun setupPeopleYouMayKnowLiveData() {
        // Pages of 25 with an initial load of 25, and placeholders enabled.
        val peopleYouMayKnowListConfig: PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(25)
            .setPageSize(25)
            .build()

        val sourceFactory = PeopleYouMayKnowDataSourceFactory(
            _getPeopleYouMayKnowUseCase,
            disposables
        ) { throwable ->
            friendsState.postValue(MyFriendsUIModel.Empty)
            // Any source failure hides the strip through Empty and is reported without offline
            // handling.
            networkObserver.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
        }

        val pagedList = LivePagedListBuilder(sourceFactory, peopleYouMayKnowListConfig).build()
        // postValue lets the list be published from any thread. The fragment's observer then binds
        // it to the strip.
        pagedList.run(peopleYouMayKnowLiveData::postValue)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun loadFriends(cursor: String?) {
        // Requests 40 users after cursor. A null cursor means the first page.
        _getMyFriendsUseCase.buildSingle(PaginatedUsersBody(40, cursor))
            .run {
                if (cursor == null) {
                    // A first-page request reports to refreshNetworkObserver with mode ALL, while
                    // later pages use loadMoreNetworkObserver without offline mode. In both, an
                    // error posts Loading, which the fragment handles as a load error.
                    subscribeWith(object : NetworkResultObserver<PagedUsers>(networkObserver, refreshNetworkObserver, NetworkObserverMode.ALL) {
                        override fun onErrorReceived(error: Throwable) {
                            friendsState.postValue(MyFriendsUIModel.Loading)
                        }

                        override fun onValueReceived(response: PagedUsers) = handleFriendsResponse(response)
                    })
                } else {
                    subscribeWith(object : NetworkResultObserver<PagedUsers>(
                        networkObserver,
                        loadMoreNetworkObserver,
                        NetworkObserverMode.WITHOUT_OFFLINE
                    ) {
                        override fun onErrorReceived(error: Throwable) {
                            friendsState.postValue(MyFriendsUIModel.Loading)
                        }

                        override fun onValueReceived(response: PagedUsers) = handleFriendsResponse(response)
                    })
                }
            }
            .apply(disposables::add)
    }

    private fun handleFriendsResponse(pagedUsers: PagedUsers) {
        // The first flag is true when the page is not full, and the cursor is the last user's id.
        // An empty response gives true and null, and the fragment then keeps its cursor.
        friendsState.postValue(MyFriendsUIModel.MoreFriendsLoaded(pagedUsers.isFullPage().not(), pagedUsers.users.lastOrNull()?.id))
    }

    fun refreshFriends() {
        // Unlike loadFriends, the result goes to friendsEvents. Refreshing 3 users whose last id
        // is "u3", when isFullPage() is false, posts RefreshSuccess(MoreFriendsLoaded(true,
        // "u3")).
        _updateMyFriendsUseCase.buildSingle()
            .subscribe(::onRefreshResponse, ::onRefreshError)
            .apply(disposables::add)
    }

    private fun onRefreshResponse(pagedUsers: PagedUsers) {
        friendsEvents.postValue(MyFriendsUIModel.RefreshSuccess(MyFriendsUIModel.MoreFriendsLoaded(pagedUsers.isFullPage().not(), pagedUsers.users.lastOrNull()?.id)))
    }

    private fun onRefreshError(throwable: Throwable) {
        // The event stops the fragment's spinner, and the error is reported with mode ALL.
        friendsEvents.postValue(MyFriendsUIModel.RefreshError)
        networkObserver.postError(throwable, NetworkObserverMode.ALL)
    }
}
