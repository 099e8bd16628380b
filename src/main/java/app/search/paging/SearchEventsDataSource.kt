/*
 * Backs a paged search-result list with one remote search: the initial load runs the event search
 * use case with fixed arguments, maps the response and hands the event items to paging. Loads
 * before and after do nothing, so the whole list comes from that single call. Subscriptions go
 * into the shared composite disposable, and failures go to the caller's error callback instead of
 * the paging callback.
 */
package app.search.paging

import androidx.paging.ItemKeyedDataSource
import app.binding.FetchRemoteEventInfo
import eventdata.SearchForEventsDomainBody
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.global.search.SearchItem
import com.quaderel.app.ui.global.search.SearchResults
import io.reactivex.disposables.CompositeDisposable

class SearchEventsDataSource(
    private val searchForEventsUseCase: FetchRemoteEventInfo,
    private val searchArguments: SearchForEventsDomainBody,
    private val compositeDisposable: CompositeDisposable,
    private val onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<Int, SearchItem>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<SearchItem>
    ) {
        // The requested key and size in params are not used, and the subscription is added to the
        // shared composite so its owner can dispose it.
        compositeDisposable.add(searchForEventsUseCase.execute(searchArguments)
            .map(UIMapper::toSearchEvents)
            .subscribe(
                { onSearchResult(callback, it) },
                { onSearchError(it) }
            ))
    }

    private fun onSearchResult(callback: LoadInitialCallback<SearchItem>, searchResult: SearchResults) {
        deliverSearchResult(searchResult, callback)
    }

    private fun onSearchError(throwable: Throwable) {
        onErrorCallback.invoke(throwable)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<SearchItem>) {
        // NO-OP
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<SearchItem>) {
        // NO-OP
    }

    /**
     * Keys are event ids, so every item delivered here must be an EventResult for this cast to
     * succeed.
     */
    override fun getKey(item: SearchItem): Int {
        return (item as SearchItem.EventResult).event.id
    }

    /**
     * Takes the LoadCallback supertype, which the initial-load callback satisfies; only the events
     * list of the results is mapped and delivered.
     */
    private fun deliverSearchResult(
        searchResult: SearchResults,
        callback: LoadCallback<SearchItem>
    ) {
        callback.onResult(UIMapper.toEventSearchItems(searchResult.events))
    }
}
