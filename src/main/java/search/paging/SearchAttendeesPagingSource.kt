package search.paging

import attendee.AttendeeSaveUseCase
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.global.search.SearchItem
import app.attendee.domain.SearchAttendeesBody
import eventdata.SearchResponse
import io.reactivex.disposables.CompositeDisposable

class SearchAttendeesPagingSource(
    _searchAttendeesUseCase: AttendeeSaveUseCase,
    _searchArguments: SearchAttendeesBody,
    _compositeDisposable: CompositeDisposable,
    _onErrorCallback: (Throwable) -> Unit
) : n0.e_2<String, SearchItem>() {

    private val searchAttendeesUseCase = _searchAttendeesUseCase
    private val searchArguments = _searchArguments
    private val compositeDisposable = _compositeDisposable
    private val onErrorCallback = _onErrorCallback

    /**
     * Keys items by user id, and the cast throws ClassCastException if any item other than an
     * attendee reaches this source.
     */
    override fun n(item: SearchItem): String = (item as SearchItem.Attendee).user.id

    /**
     * Loads the page after the given key by passing it as maxId to a copy of the search arguments,
     * so the original arguments stay unchanged.
     */
    override fun o(
        params: n0.e_2.f_2<String>,
        callback: n0.e_2.a_2<SearchItem>
    ) {
        // Subscriptions go into the shared CompositeDisposable, so clearing it stops pending
        // loads; errors go to onErrorCallback and the paging callback is never called for them.
        compositeDisposable.add(
            searchAttendeesUseCase.search(
                searchArguments.copy(
                    maxId = params.a
                )
            )
                .subscribe({ response -> deliverResults(response, callback) },
                    { onErrorCallback(it) }
                )
        )
    }

    /**
     * Left empty, so no page is ever loaded in this direction.
     */
    override fun p(
        params: n0.e_2.f_2<String>,
        callback: n0.e_2.a_2<SearchItem>
    ) {
    }

    /**
     * The first load uses the search arguments exactly as given.
     */
    override fun q(
        params: n0.e_2.e_3<String>,
        callback: n0.e_2.c_2<SearchItem>
    ) {
        compositeDisposable.add(
            searchAttendeesUseCase.search(searchArguments)
                .subscribe({ response -> deliverResults(response, callback) },
                    { onErrorCallback(it) }
                )
        )
    }

    private fun deliverResults(
        searchResponse: SearchResponse,
        callback: n0.e_2.a_2<SearchItem>
    ) {
        callback.a(UIMapper.toPersonSearchItems(searchResponse.results))
    }
}
