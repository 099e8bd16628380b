package zalrovan

import com.quaderel.app.ui.global.search.SearchItem

import app.friends4.SearchFriendsBody

import io.reactivex.disposables.CompositeDisposable

import n0.d_2

import usecase.CountriesListUseCase

/**
 * Builds a new page source from the same arguments each time; one source cannot be reused after it
 * is invalidated.
 */
class FriendsDataSourceFactory(
    private val _searchFriendsUseCase: CountriesListUseCase,
    private val _searchArguments: SearchFriendsBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : d_2.b_2<String, SearchItem>() {

    /**
     * All sources share one disposable and one error callback, so clearing the disposable also
     * stops requests from earlier sources.
     */
    override fun a(): d_2<String, SearchItem> {
        return FriendsPageSource(
            _searchFriendsUseCase = _searchFriendsUseCase,
            _searchArguments = _searchArguments,
            _compositeDisposable = _compositeDisposable,
            _onErrorCallback = _onErrorCallback
        )
    }
}
