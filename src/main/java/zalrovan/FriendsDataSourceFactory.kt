/*
 * Paging factory that builds a new FriendsPageSource each time the paging library asks for one.
 * Every source gets the same use case, search arguments, disposable container and error callback,
 * so the subscriptions from all of them collect in the one CompositeDisposable that the caller
 * owns and disposes.
 */
package zalrovan

import com.quaderel.app.ui.global.search.SearchItem

import app.friends4.SearchFriendsDomainBody as SearchFriendsBody

import io.reactivex.disposables.CompositeDisposable

import androidx.paging.DataSource

import app.usecase.rest.RestDomainUseCase as CountriesListUseCase

class FriendsDataSourceFactory(
    private val _searchFriendsUseCase: CountriesListUseCase,
    private val _searchArguments: SearchFriendsBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : DataSource.Factory<String, SearchItem>() {

    /**
     * The paging library calls this again after a source is invalidated, and each new source
     * begins again from loadInitial.
     */
    override fun create(): DataSource<String, SearchItem> {
        return FriendsPageSource(
            _searchFriendsUseCase = _searchFriendsUseCase,
            _searchArguments = _searchArguments,
            _compositeDisposable = _compositeDisposable,
            _onErrorCallback = _onErrorCallback
        )
    }
}
