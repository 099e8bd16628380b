/*
 * Gives paging a new SearchEventsDataSource each time it asks for one, passing along the same use
 * case, search arguments, composite disposable and error callback, so every data source it creates
 * repeats the same search and shares one disposal container.
 */
package app.search.paging

import androidx.paging.DataSource
import app.binding.FetchRemoteEventInfo
import eventdata.SearchForEventsDomainBody
import com.quaderel.app.ui.global.search.SearchItem
import io.reactivex.disposables.CompositeDisposable

class SearchEventsDataSourceFactory(
    private val searchForEventsUseCase: FetchRemoteEventInfo,
    private val searchArguments: SearchForEventsDomainBody,
    private val compositeDisposable: CompositeDisposable,
    private val onErrorCallback: (Throwable) -> Unit
) : DataSource.Factory<Int, SearchItem>() {

    override fun create(): DataSource<Int, SearchItem> {
        return SearchEventsDataSource(
            searchForEventsUseCase,
            searchArguments,
            compositeDisposable,
            onErrorCallback
        )
    }
}
