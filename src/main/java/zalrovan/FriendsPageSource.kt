package zalrovan

import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.global.search.SearchItem
import com.quaderel.domain.user.UserDomainModel

import eventdata.SearchResponse

import app.friends4.SearchFriendsBody

import io.reactivex.disposables.CompositeDisposable

import n0.e_2

import usecase.CountriesListUseCase

/**
 * Pages friends by key. Items are keyed by attendee id, and the next page is requested with that
 * id as maxId.
 */
class FriendsPageSource(
    private val _searchFriendsUseCase: CountriesListUseCase,
    private val _searchArguments: SearchFriendsBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : e_2<String, SearchItem>() {

    private fun onLoadInitialSuccess(
        callback: c_2<SearchItem>,
        searchResult: SearchResponse<UserDomainModel>
    ) {
        // Initial and later loads share the same mapping, so tags are ordered the same way on
        // every page.
        mapAndPublish(searchResult) { list ->
            callback.a(list)
        }
    }

    /**
     * Errors only go to the callback. The paging callback is never invoked, so that load gets no
     * result.
     */
    private fun onLoadInitialError(throwable: Throwable) {
        _onErrorCallback.invoke(throwable)
    }

    private fun mapAndPublish(
        searchResult: SearchResponse<UserDomainModel>,
        publish: (List<SearchItem>) -> Unit
    ) {
        // Tags sort by whether the name contains the query, case-sensitive. The sort is stable and
        // false comes before true, so matching tags move to the end.
        val list = searchResult.items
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
        callback: a_2<SearchItem>,
        searchResult: SearchResponse<UserDomainModel>
    ) {
        mapAndPublish(searchResult) { list ->
            callback.a(list)
        }
    }

    private fun onLoadError(throwable: Throwable) {
        _onErrorCallback.invoke(throwable)
    }

    override fun q(
        params: e_3<String>,
        callback: c_2<SearchItem>
    ) {
        // Added to the shared disposable so clearing it cancels requests still running.
        _compositeDisposable.add(
            _searchFriendsUseCase.searchInitial(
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

    override fun o(params: f_2<String>, callback: a_2<SearchItem>) {
        _compositeDisposable.add(
            _searchFriendsUseCase.search(
                _searchArguments.copy(
                    maxId = params.a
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
     * Earlier pages are never loaded, so paging only moves forward.
     */
    override fun p(params: f_2<String>, callback: a_2<SearchItem>) {
        // no op
    }

    override fun n(item: SearchItem): String {
        // Fails with a ClassCastException for any item that is not an Attendee; only attendees are
        // expected here.
        return (item as SearchItem.Attendee).person.id
    }
}
