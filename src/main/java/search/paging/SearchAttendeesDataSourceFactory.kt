/*
 * A factory that the paging library calls for a fresh SearchAttendeesPagingSource each time the
 * previous source is invalidated. It holds the use case, the search arguments, the shared
 * CompositeDisposable and the error callback, and passes the same instances to every source it
 * creates.
 */
package search.paging

import attendee.AttendeeSaveUseCase
import com.quaderel.app.ui.global.search.SearchItem
import app.attendee.domain.SearchAttendeesDomainBody as SearchAttendeesBody
import io.reactivex.disposables.CompositeDisposable

class SearchAttendeesDataSourceFactory(
    _searchAttendeesUseCase: AttendeeSaveUseCase,
    _searchArguments: SearchAttendeesBody,
    _compositeDisposable: CompositeDisposable,
    _onErrorCallback: (Throwable) -> Unit
) : androidx.paging.DataSource.Factory<String, SearchItem>() {

    private val searchAttendeesUseCase = _searchAttendeesUseCase
    private val searchArguments = _searchArguments
    private val compositeDisposable = _compositeDisposable
    private val onErrorCallback = _onErrorCallback

    /**
     * A new source is built on every call because an invalidated DataSource cannot load again.
     */
    override fun create(): androidx.paging.DataSource<String, SearchItem> {
        return SearchAttendeesPagingSource(
            searchAttendeesUseCase,
            searchArguments,
            compositeDisposable,
            onErrorCallback
        )
    }

}
