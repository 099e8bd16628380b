/*
 * Refreshes the jalveTec data for the stored current event and a venues component, then reads that
 * component's categories from the database and posts them through categories. The refresh reports
 * through loadingState and errorState. All subscriptions go into one CompositeDisposable, which is
 * cleared together with the view model.
 */
package com.quaderel.app.ui.event.jalvetec

import androidx.lifecycle.ViewModel
import app.jalvetec.CheckJalveTecLoadedUseCase
import app.jalvetec.GetJalveTecCategoriesFromDBDomainBody
import app.jalvetec.GetJalveTecCategoriesFromDBUseCase
import app.jalvetec.GetJalveTecDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import app.livedata.SingleEventLiveData
import app.local.PreferencesManager
import audiovisual.model.JalveTecCategoryDomainModel
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import io.reactivex.disposables.CompositeDisposable

class JalveTecViewModel(
    private val _storageManager: PreferencesManager,
    private val _loadJalveTecUseCase: CheckJalveTecLoadedUseCase,
    private val _getJalveTecCategoriesFromDBUseCase: GetJalveTecCategoriesFromDBUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Holds the latest category list read from the database; postValue lets it be set from any
     * thread.
     */
    val categories = SingleEventLiveData<List<JalveTecCategoryDomainModel>>()
    val loadingState = NetworkLiveData()
    val errorState = NetworkLiveData()

    fun loadJalveTec(venuesComponentId: Int) {
        // Throws if no current event id is stored. The event id is read on
        // every call, not cached.
        val eventId = _storageManager.getCurrentEventId()!!
        // doFinally runs loadCategories after the refresh completes, fails or is disposed, so
        // stored categories are still read when the network refresh fails.
        _loadJalveTecUseCase
            .buildUseCaseObservable(GetJalveTecDomainBody(eventId, venuesComponentId))
            .doFinally { loadCategories(venuesComponentId) }
            .subscribeWith(JalveTecRefreshObserver(loadingState, errorState, NetworkObserverMode.WITHOUT_OFFLINE))
            .let(disposables::add)
    }

    fun loadCategories(jalveTecComponentId: Int) {
        _getJalveTecCategoriesFromDBUseCase
            .buildUseCaseObservable(GetJalveTecCategoriesFromDBDomainBody(jalveTecComponentId))
            .subscribe { it -> categories.postValue(it) }
            .let(disposables::add)
    }

    override fun onCleared() {
        super.onCleared()
        // clear, unlike dispose, leaves the container usable after disposing what it holds.
        disposables.clear()
    }

    /**
     * Adds nothing to the base observer; it only fixes the Boolean result type and passes both
     * live data objects and the mode through.
     */
    private class JalveTecRefreshObserver(
        loadingState: NetworkLiveData,
        errorState: NetworkLiveData,
        networkMode: NetworkObserverMode
    ) : NetworkResultObserver<Boolean>(loadingState, errorState, networkMode)

}
