/*
 * Feeds a forward-only paged list of attendee search results keyed by person id. loadInitial
 * clears maxId on the shared request body, and loadAfter sets maxId to the key the paging library
 * passes, which is the id from getKey of the last loaded item, so each request continues after the
 * previous page. Both loads run the use case's Single, drop the current user and hand the rest to
 * the callback. Errors go to the error callback instead, and every subscription is added to the
 * shared CompositeDisposable.
 */
package app.search

import app.attendee.domain.SearchComponentAttendeesDomainBody as SearchComponentAttendeesBody
import attendee.AttendeeUpdateUseCase
import com.quaderel.app.ui.global.search.SearchItem
import eventdata.SearchResponse
import io.reactivex.disposables.CompositeDisposable
import androidx.paging.ItemKeyedDataSource

class SearchPeopleDataSource(
        private val _useCase: AttendeeUpdateUseCase,
        private val _domainBody: SearchComponentAttendeesBody,
        private val _compositeDisposable: CompositeDisposable,
        private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<String, SearchItem>() {


    override fun loadAfter(params: ItemKeyedDataSource.LoadParams<String>, callback: ItemKeyedDataSource.LoadCallback<SearchItem>) {
        // The body is the same object the factory gives to every source it creates, so this value
        // stays set until the next load writes maxId again.
        _domainBody.maxId = params.key
        _useCase
                .buildUseCaseSingle(_domainBody)
                .map(this::toPersonItemsForInitial)
                .subscribe(
                        { onSearchResponse(callback, it) },
                        this::onSearchError
                )
                .let(_compositeDisposable::add)
    }

    /**
     * Delivers the filtered page for loadAfter.
     */
    private fun onSearchResponse(callback: ItemKeyedDataSource.LoadCallback<SearchItem>, list: List<SearchItem.Attendee>) {
        deliverResults(list, callback)
    }

    /**
     * The paging callback is not called on error, so this load yields no items.
     */
    private fun onSearchError(throwable: Throwable) {
        _onErrorCallback.invoke(throwable)
    }

    /**
     * Removes the entry whose id equals currentUserUuid, so a page can hold fewer items than the
     * server sent; for example, 20 results that include the searcher give 19 items.
     */
    private fun toPersonItems(searchResponse: SearchResponse): List<SearchItem.Attendee> =
            searchResponse
                    .results
                    .filter { it.id != _domainBody.currentUserUuid }
                    .map { SearchItem.Attendee(it) }

    /**
     * Searches from the first page: maxId left on the shared body by an earlier source is cleared.
     */
    override fun loadInitial(params: ItemKeyedDataSource.LoadInitialParams<String>, callback: ItemKeyedDataSource.LoadInitialCallback<SearchItem>) {
        _domainBody.maxId = null
        _useCase
            .buildUseCaseSingle(_domainBody)
            .map(this::toPersonItems)
            .subscribe(
                { list -> onSearchResult(callback, list) },
                this::onSearchFailure
            ).let(_compositeDisposable::add)
    }

    private fun onSearchResult(callback: ItemKeyedDataSource.LoadInitialCallback<SearchItem>, list: List<SearchItem.Attendee>) {
        deliverResults(list, callback)
    }

    private fun onSearchFailure(throwable: Throwable) {
        _onErrorCallback.invoke(throwable)
    }

    /**
     * Nothing is ever prepended before the first page.
     */
    override fun loadBefore(params: ItemKeyedDataSource.LoadParams<String>, callback: ItemKeyedDataSource.LoadCallback<SearchItem>) {
    }

    override fun getKey(item: SearchItem): String {
        // The cast succeeds because this source only emits Attendee items; any other SearchItem
        // would throw ClassCastException.
        return (item as SearchItem.Attendee).person.id
    }

    /**
     * Serves both loads because LoadInitialCallback extends LoadCallback, so the first page is
     * also delivered without a position or total count.
     */
    private fun deliverResults(results: List<SearchItem.Attendee>, callback: ItemKeyedDataSource.LoadCallback<SearchItem>) {
        callback.onResult(results)
    }

    /**
     * Applies the same current-user filter as toPersonItems, for pages loaded by loadAfter.
     */
    private fun toPersonItemsForInitial(searchResponse: SearchResponse): List<SearchItem.Attendee> =
            searchResponse
                    .results
                    .filter { it.id != _domainBody.currentUserUuid }
                    .map { SearchItem.Attendee(it) }
}
