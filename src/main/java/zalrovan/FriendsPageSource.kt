/*
 * Item-keyed paging source for a people search. loadInitial fetches with the stored search
 * arguments. loadAfter fetches again with maxId set to the key of the last loaded item, which
 * getKey takes from the person's id. Each response has its users' tags reordered and is mapped
 * through UIMapper into SearchItems before being handed to the paging callback. Failures go only
 * to the error callback, so the paging callback for that load is never completed.
 */
package zalrovan

import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.global.search.SearchItem
import com.quaderel.domain.user.UserDomainModel

import eventdata.SearchResponse

import app.friends4.SearchFriendsDomainBody as SearchFriendsBody

import io.reactivex.disposables.CompositeDisposable

import androidx.paging.ItemKeyedDataSource

import app.usecase.rest.RestDomainUseCase as CountriesListUseCase

class FriendsPageSource(
    private val _searchFriendsUseCase: CountriesListUseCase,
    private val _searchArguments: SearchFriendsBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<String, SearchItem>() {

    private fun onLoadInitialSuccess(
        callback: LoadInitialCallback<SearchItem>,
        searchResult: SearchResponse
    ) {
        mapAndPublish(searchResult) { list ->
            callback.onResult(list)
        }
    }

    private fun onLoadInitialError(throwable: Throwable) {
        _onErrorCallback.invoke(throwable)
    }

    private fun mapAndPublish(
        searchResult: SearchResponse,
        publish: (List<SearchItem>) -> Unit
    ) {
        // compareValues orders false before true, and sortedWith is stable, so tags whose name
        // contains the query move to the end while each group keeps its order. The match is
        // case-sensitive: with the query "run", the tags [Running, runner, chess] become [Running,
        // chess, runner]. Null tags stay null.
        val list = searchResult.results
            .map { userDomainModel ->
                userDomainModel.copy(
                    // orders tags by whether their name contains the search query
                    tags = userDomainModel.tags?.sortedWith(Comparator { tagFirst, tagSecond ->
                        compareValues(
                            tagFirst.name.contains(
                                _searchArguments.searchQuery,
                                false
                            ),
                            tagSecond.name.contains(
                                _searchArguments.searchQuery,
                                false
                            )
                        )
                    })
                )
            }

        val searchItems = UIMapper.toPersonSearchItems(list)
        publish(searchItems)
    }

    private fun onLoadSuccess(
        callback: LoadCallback<SearchItem>,
        searchResult: SearchResponse
    ) {
        mapAndPublish(searchResult) { list ->
            callback.onResult(list)
        }
    }

    private fun onLoadError(throwable: Throwable) {
        _onErrorCallback.invoke(throwable)
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<SearchItem>
    ) {
        // Nothing from params is read; the stored arguments alone decide the first request. The
        // subscription is added to the shared container so that disposing it cancels a load still
        // in flight.
        _compositeDisposable.add(
            _searchFriendsUseCase.fetchRest(
                _searchArguments
            )
                .subscribe(
                    { searchResult ->
                        onLoadInitialSuccess(
                            callback = callback,
                            searchResult = searchResult
                        )
                    },
                    { throwable ->
                        onLoadInitialError(throwable)
                    }
                )
        )
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<SearchItem>) {
        // maxId carries the id of the last item already loaded, and the body is copied, so the
        // stored arguments keep their original maxId for later loads.
        _compositeDisposable.add(
            _searchFriendsUseCase.fetchRestWithFlag(
                _searchArguments.copy(
                    maxId = params.key
                ),
                true
            )
                .subscribe(
                    { searchResponse ->
                        onLoadSuccess(
                            callback = callback,
                            searchResult = searchResponse
                        )
                    },
                    { throwable ->
                        onLoadError(throwable)
                    }
                )
        )
    }

    /**
     * Leaving the callback uncalled means nothing is ever prepended, so the list only grows
     * forward from the initial load.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<SearchItem>) {
        // no op
    }

    override fun getKey(item: SearchItem): String {
        // Every item this source publishes must be an Attendee, or this cast throws
        // ClassCastException.
        return (item as SearchItem.Attendee).person.id
    }
}
