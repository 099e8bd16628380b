/*
 * Exposes the partner categories of a chosen component and refreshes its partner data on demand.
 * setComponent stores the component, and partners switches to a fresh category stream from the use
 * case each time that component changes. refresh reads the current component, asks whether its
 * data is already loaded, and hands the answer to handleComponentLoaded, which subscribes to the
 * partner check either directly or through a NetworkResultObserver bound to both network LiveData
 * objects. Every subscription goes into one CompositeDisposable that onCleared disposes, and
 * refresh does nothing until setComponent has been called.
 */
package com.quaderel.app.ui.event.partners

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.extension.toLiveData as asLiveData
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import request.DomainRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import app.partners.LoadPartnersDomainBody
import app.partners.ObservePartnerCategoriesDomainBody
import partnermodel.PartnerCategory
import app.usecase.partner.CheckPartnerUseCase
import app.usecase.partner.GetPartnersByBodyUseCase

class PartnersViewModel(
    private val loadPartnersUseCase: CheckPartnerUseCase,
    private val observePartnerCategoriesUseCase: GetPartnersByBodyUseCase,
    private val checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val partnersObserver = NetworkLiveData()
    val categoriesObserver = NetworkLiveData()

    private val component = MutableLiveData<ComponentDomainModel>()

    /**
     * switchMap drops the previous component's source when a new component is set, so only the
     * current component's categories reach observers; nothing is emitted before the first
     * setComponent.
     */
    val partners = Transformations.switchMap(component) { observePartnerCategories(it) }

    private fun observePartnerCategories(model: ComponentDomainModel): LiveData<List<PartnerCategory>> {
        val observable = observePartnerCategoriesUseCase.getPartnersByBody(ObservePartnerCategoriesDomainBody(model.id))
        // LATEST is the backpressure strategy for the conversion, so when categories arrive faster
        // than they are consumed the newest list is kept.
        return observable.asLiveData(BackpressureStrategy.LATEST)
    }

    private fun handleComponentLoaded(model: ComponentDomainModel, isLoaded: Boolean) {
        // The request pairs the component's eventId with its own id.
        val request = LoadPartnersDomainBody(model.eventId, model.id)
        val obs = loadPartnersUseCase.checkPartner(request)

        // Data already present: reload quietly; otherwise report the load through both observers
        val disposable = if (isLoaded) {
            obs.subscribe({ onPartnersLoaded(it) }) { reportError(it) }
        } else {
            obs.subscribeWith(
                object :
                    NetworkResultObserver<Boolean>(partnersObserver, categoriesObserver, NetworkObserverMode.ALL) {
                })
        }

        // Both branches end here so onCleared can dispose whichever subscription was made.
        disposables.add(disposable)
    }

    private fun reportError(throwable: Throwable) {
        // Errors from the quiet reload reach only partnersObserver, not categoriesObserver.
        partnersObserver.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    private fun onCheckError(throwable: Throwable) {
    }

    private fun onPartnersLoaded(loaded: Boolean) {
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun refresh() {
        // With no component set yet, value is null and the refresh is skipped.
        component.value?.let {
            disposables.add(
                checkIfComponentDataIsLoadedUseCase
                    .checkDataLoaded(DomainRequest(it))
                    .subscribe({ isLoaded -> handleComponentLoaded(it, isLoaded) }) { throwable ->
                        onCheckError(
                            throwable
                        )
                    }
            )
        }
    }

    fun setComponent(component: ComponentDomainModel) {
        // Uses value rather than postValue, so this must be called on the main thread.
        this.component.value = component
    }
}
