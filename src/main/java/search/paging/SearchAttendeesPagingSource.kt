/*
 * Loads attendee search results page by page for the paging library, keyed by the id of the last
 * attendee loaded. loadInitial runs the search with the given arguments, and each loadAfter
 * repeats it with maxId set to the key of the last item, so the next page continues from there.
 * Each request's subscription joins the shared CompositeDisposable. On failure the error goes to
 * onErrorCallback and the page callback is not called.
 */
package search.paging

import attendee.AttendeeSaveUseCase
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.global.search.SearchItem
import app.attendee.domain.SearchAttendeesDomainBody as SearchAttendeesBody
import eventdata.SearchResponse
import io.reactivex.disposables.CompositeDisposable
import androidx.paging.ItemKeyedDataSource

class SearchAttendeesPagingSource(
    _searchAttendeesUseCase: AttendeeSaveUseCase,
    _searchArguments: SearchAttendeesBody,
    _compositeDisposable: CompositeDisposable,
    _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<String, SearchItem>() {

    private val searchAttendeesUseCase = _searchAttendeesUseCase
    private val searchArguments = _searchArguments
    private val compositeDisposable = _compositeDisposable
    private val onErrorCallback = _onErrorCallback

    /**
     * Every item must be a SearchItem.Attendee; any other SearchItem type makes this cast throw
     * ClassCastException.
     */
    override fun getKey(item: SearchItem): String = (item as SearchItem.Attendee).person.id

    override fun loadAfter(
        params: ItemKeyedDataSource.LoadParams<String>,
        callback: ItemKeyedDataSource.LoadCallback<SearchItem>
    ) {
        compositeDisposable.add(
            searchAttendeesUseCase.buildUseCaseSingle(
                searchArguments.copy(
                    maxId = params.key
                )
            )
                .subscribe({ response -> deliverResults(response, callback) },
                    { onErrorCallback(it) }
                )
        )
    }

    /**
     * Left empty because the list only grows forward from the first page.
     */
    override fun loadBefore(
        params: ItemKeyedDataSource.LoadParams<String>,
        callback: ItemKeyedDataSource.LoadCallback<SearchItem>
    ) {
    }

    override fun loadInitial(
        params: ItemKeyedDataSource.LoadInitialParams<String>,
        callback: ItemKeyedDataSource.LoadInitialCallback<SearchItem>
    ) {
        compositeDisposable.add(
            searchAttendeesUseCase.buildUseCaseSingle(searchArguments)
                .subscribe({ response -> deliverResults(response, callback) },
                    { onErrorCallback(it) }
                )
        )
    }

    /**
     * Takes the plain LoadCallback so both loaders can share it, since LoadInitialCallback is a
     * subtype of LoadCallback.
     */
    private fun deliverResults(
        searchResponse: SearchResponse,
        callback: ItemKeyedDataSource.LoadCallback<SearchItem>
    ) {
        callback.onResult(UIMapper.toPersonSearchItems(searchResponse.results))
    }
}
