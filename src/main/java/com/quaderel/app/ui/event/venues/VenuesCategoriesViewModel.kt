/*
 * Supplies the venues categories screen with its category list and network status. loadComponent
 * stores the component, which switches venuesCategories to a live stream of that component's
 * categories with a "show all" entry at the front, and then checks whether the component's data is
 * already loaded. When the check succeeds, venues are loaded. If the data was not yet loaded, that
 * load reports through both NetworkLiveData observers; otherwise only a failure is posted, to the
 * without-offline observer. Subscriptions share one CompositeDisposable, which is cleared with the
 * ViewModel.
 */
package com.quaderel.app.ui.event.venues

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.extension.toLiveData
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.venues.model.VenuesCategoryDomainModel
import request.DomainRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import pl.icevents.events.R
import venues.VenuesCategoryWithCountDomainModel as VenuesCategoryWithCount
import app.venues.request.GetVenuesDomainBody
import app.venues.request.ObserveVenuesCategoriesDomainBody
import venues.LoadVenuesUseCase
import venues.ObserveVenuesCategoriesUseCase

class VenuesCategoriesViewModel(
    private val context: Context,
    private val checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val loadVenuesUseCase: LoadVenuesUseCase,
    private val observeVenuesCategoriesUseCase: ObserveVenuesCategoriesUseCase
) : ViewModel() {

    // Disposables
    private val disposables = CompositeDisposable()

    // LiveDatas
    private val networkObserverWithoutOffline = NetworkLiveData()

    private val networkObserverAll = NetworkLiveData()

    private val componentLiveData = MutableLiveData<ComponentDomainModel>()

    /**
     * Emits nothing until loadComponent sets a component. switchMap drops the previous component's
     * category stream whenever a new component is set.
     */
    private val venuesCategoriesLiveData: LiveData<List<VenuesCategoryWithCount>> =
        componentLiveData.switchMap { component ->
            observeVenuesCategories(component)
        }

    val allModesObserver: NetworkLiveData
        get() = networkObserverAll

    val withoutOfflineObserver
        get() = networkObserverWithoutOffline

    val venuesCategories
        get() = venuesCategoriesLiveData

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Public methods
     */

    fun checkComponentData(component: ComponentDomainModel) {
        // Can be called without loadComponent; it then loads venues but does not change which
        // categories are observed. A failed check goes to onDataLoadError and starts no venue
        // load.
        disposables.add(
            checkIfComponentDataIsLoadedUseCase
                .checkDataLoaded(DomainRequest(component))
                .subscribe({ isLoaded ->
                    onComponentLoadedChecked(component, isLoaded)
                }, { throwable ->
                    onDataLoadError(throwable)
                })
        )
    }

    fun loadComponent(component: ComponentDomainModel) {
        componentLiveData.value = component
        checkComponentData(component)
    }

    private fun onComponentLoadedChecked(component: ComponentDomainModel, isLoaded: Boolean) {
        // The load is created once and subscribed in one of two ways depending on whether the data
        // was already present.
        val loadVenues = loadVenuesUseCase.execute(
            GetVenuesDomainBody(component.eventId, component.id)
        )
        disposables.add(
            if (isLoaded)
                loadVenues
                    .subscribe({ loaded ->
                        onDataLoaded(loaded)
                    }, { throwable ->
                        onLoadError(throwable)
                    })
            else
                loadVenues
                    .subscribeWith(
                        object : NetworkResultObserver<Boolean>(
                            networkObserverWithoutOffline,
                            networkObserverAll,
                            NetworkObserverMode.ALL
                        ) {})
        )
    }

    private fun observeVenuesCategories(
        component: ComponentDomainModel
    ): LiveData<List<VenuesCategoryWithCount>> {
        val observable = observeVenuesCategoriesUseCase
            .execute(ObserveVenuesCategoriesDomainBody(component.id))
            .map { venuesCategories ->
                addShowAllCategory(component, venuesCategories)
            }
        // With LATEST, an observer that falls behind receives only the newest category list.
        return observable.toLiveData(BackpressureStrategy.LATEST)
    }

    private fun addShowAllCategory(
        component: ComponentDomainModel,
        venuesCategories: List<VenuesCategoryWithCount>
    ): List<VenuesCategoryWithCount> {
        // Sums the counts of all categories for the show-all entry. For example, counts 3, 5 and 0
        // give 8; iterating in reverse does not change the sum.
        var showAllCategoryCount = 0
        venuesCategories.asReversed().forEach(fun(category) {
            showAllCategoryCount += category.venuesCount
        })

        // The synthetic entry uses id -1, order -1 and the localized show-all title.
        val showAllCategory = VenuesCategoryWithCount(
            category = VenuesCategoryDomainModel(
                id = -1,
                componentId = component.id,
                name = context.getString(R.string.venues_category_title_show_all),
                order = -1
            ),
            venuesCount = showAllCategoryCount
        )

        // Returns a new list with show-all at index 0, so the list is never empty. With no
        // categories it holds only show-all, with count 0.
        return venuesCategories.toMutableList().apply { add(0, showAllCategory) }
    }

    /**
     * Failures in loading already-loaded data go only to the without-offline observer.
     */
    private fun onLoadError(throwable: Throwable) {
        networkObserverWithoutOffline.postError(
            throwable,
            NetworkObserverMode.WITHOUT_OFFLINE
        )
    }

    private fun onDataLoaded(isLoaded: Boolean) {
    }

    private fun onDataLoadError(throwable: Throwable) {
    }
}
