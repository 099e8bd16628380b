/*
 * Builds a fresh SearchPeopleDataSource on each create call, the paging library calling create
 * again after a source is invalidated. Every source shares the same use case, request body,
 * disposable container and error callback, so maxId left by one source remains on the body until
 * the next load overwrites it.
 */
package app.search

import app.attendee.domain.SearchComponentAttendeesDomainBody as SearchComponentAttendeesBody
import attendee.AttendeeUpdateUseCase
import com.quaderel.app.ui.global.search.SearchItem
import io.reactivex.disposables.CompositeDisposable
import androidx.paging.DataSource

class SearchPeopleDataSourceFactory(
        private val _useCase: AttendeeUpdateUseCase,
        private val _domainBody: SearchComponentAttendeesBody,
        private val _compositeDisposable: CompositeDisposable,
        private val _onErrorCallback: (Throwable) -> Unit
) : DataSource.Factory<String, SearchItem>() {

    override fun create(): DataSource<String, SearchItem> = SearchPeopleDataSource(
            _useCase, _domainBody, _compositeDisposable, _onErrorCallback
    )

}
