/*
 * Pages check-in users for search through the paging library, keyed by user id. Each load writes a
 * cursor into a shared request object, runs the use case, wraps each user as a search item and
 * hands the list to the paging callback. Requests are added to an outside CompositeDisposable.
 * Errors go to the error callback instead of the paging callback.
 */
package search

import androidx.paging.ItemKeyedDataSource
import app.checkin.GetRestUsersUseCase
import checkin.SearchRequest
import com.quaderel.app.ui.global.search.SearchItem
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable

class SearchCheckInUsersDataSource(
        private val _searchEventCheckInUsersUseCase: GetRestUsersUseCase,
        private val _domainBody: SearchRequest,
        private val _compositeDisposable: CompositeDisposable,
        private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<String, SearchItem>() {

    private fun dispatchResults(list: List<SearchItem>, callback: LoadCallback<SearchItem>) {
        callback.onResult(list)
    }

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<SearchItem>) {
        // Clearing the cursor makes the first page start from the beginning, even after an earlier
        // loadAfter has set a cursor on this same request object.
        _domainBody.cursor = null
        // The subscription is added to the composite so that its owner can dispose of in-flight
        // requests.
        _compositeDisposable.add(_searchEventCheckInUsersUseCase.execute(_domainBody)
                .map(::toSearchItems)
                .subscribe({ dispatchResults(it, callback) }) { _onErrorCallback.invoke(it) })
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<SearchItem>) {
        // The cursor is the key of the last loaded item, which getKey gives as that user's id.
        _domainBody.cursor = params.key
        _compositeDisposable.add(_searchEventCheckInUsersUseCase.execute(_domainBody)
                .map(::toCheckInSearchItems)
                .subscribe({ dispatchResults(it, callback) }) { _onErrorCallback.invoke(it) })
    }

    /**
     * Because the callback is never called, no earlier pages are loaded.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<SearchItem>) {
        // we dont handle this use case scenario
    }

    /**
     * Both loads produce only CheckInUserResult items, so this cast holds for items from this
     * source.
     */
    override fun getKey(item: SearchItem): String = (item as SearchItem.CheckInUserResult).user.id

    private fun toSearchItems(users: List<UserDomainModel>): List<SearchItem> =
            users.map { SearchItem.CheckInUserResult(it) }

    private fun toCheckInSearchItems(users: List<UserDomainModel>): List<SearchItem> =
            users.map { SearchItem.CheckInUserResult(it) }

}
