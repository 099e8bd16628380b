/*
 * Creates a new check-in user data source for the paging library each time one is requested. Every
 * source gets the same use case, request object, disposable container and error callback.
 */
package search

import androidx.paging.DataSource
import app.checkin.GetRestUsersUseCase
import checkin.SearchRequest
import com.quaderel.app.ui.global.search.SearchItem
import io.reactivex.disposables.CompositeDisposable

class SearchCheckInUsersDataSourceFactory(
        private val _useCase: GetRestUsersUseCase,
        private val _domainBody: SearchRequest,
        private val _compositeDisposable: CompositeDisposable,
        private val _onErrorCallback: (Throwable) -> Unit
): DataSource.Factory<String, SearchItem>() {
    override fun create(): DataSource<String, SearchItem> {
        // Every created source shares one request object, so cursors written by one source are
        // visible to the next. A fresh source resets the cursor in loadInitial.
        return SearchCheckInUsersDataSource(
                _useCase,
                _domainBody,
                _compositeDisposable,
                _onErrorCallback
        )
    }
}
