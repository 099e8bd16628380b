/*
 * Drives a screen that lists bravano for one component, and it has two independent paths.
 * setComponent feeds componentLiveData, and bravano then switches to a fresh use-case stream for
 * that component's id, mapping each emission to list items. loadBravano first asks whether the
 * component's data is already stored, then starts the load and chooses how its outcome is
 * reported: quietly for loaded data, or through errorEvent and successEvent otherwise. Every Rx
 * subscription is added to disposables, which onCleared disposes, so none outlives the view model.
 */
package com.quaderel.app.ui.event.bravano

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.extension.toLiveData
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import request.DomainRequest
import app.exhibitor.domain.LoadBravanoDomainBody as LoadBravanoBody
import app.bravano.ExhibitorListItem
import exhibitor.ExhibitorFavoriteUseCase as LoadBravanoUseCase
import exhibitor.ExhibitorListByCountUseCase as ObserveBravanoUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver

class BravanoViewModel(
    private val _context: Context,
    private val _loadBravanoUseCase: LoadBravanoUseCase,
    private val _observeBravanoUseCase: ObserveBravanoUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
) : ViewModel() {

    /**
     * Collects the check and load subscriptions; after onCleared disposes it, any later add is
     * disposed at once.
     */
    private val disposables = CompositeDisposable()
    private val componentLiveData = MutableLiveData<ComponentDomainModel>()

    val errorEvent = NetworkLiveData()
    val successEvent = NetworkLiveData()

    /**
     * The list follows whichever component was set last; each new component replaces the previous
     * observation, so only one component's bravano are ever shown.
     */
    val bravano: LiveData<List<ExhibitorListItem>> =
        Transformations.switchMap(componentLiveData) { component ->
            observeBravanoFromComponent(component.id)
        }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun loadBravano(component: ComponentDomainModel) {
        // A failed check reaches the empty error handler, so no load starts for that component.
        disposables.add(
            _checkIfComponentDataIsLoadedUseCase.checkDataLoaded(DomainRequest(component))
                .subscribe(
                    { isDataLoaded -> onComponentChecked(component, isDataLoaded) },
                    {},
                )
        )
    }

    /**
     * setValue needs the main thread. Each call reruns the switchMap function and builds a new
     * stream, even for a component equal to the current one.
     */
    fun setComponent(component: ComponentDomainModel) = componentLiveData.setValue(component)

    private fun onComponentChecked(component: ComponentDomainModel, isDataLoaded: Boolean) {
        val single = _loadBravanoUseCase.buildUseCaseSingle(
            LoadBravanoBody(
                eventId = component.eventId,
                bravanoComponentId = component.id,
            )
        )

        // Already loaded data is refreshed silently; otherwise the network state is reported
        disposables.add(
            if (isDataLoaded) {
                single.subscribe({}, { error -> onLoadError(error) })
            } else {
                single.subscribeWith(object : NetworkResultObserver<Boolean>(
                    networkLiveData = errorEvent,
                    loadingScreenLiveData = successEvent,
                    _mode = NetworkObserverMode.ALL
                ) {})
            }
        )
    }

    /**
     * Used only by the silent-refresh branch; its WITHOUT_OFFLINE mode differs from the ALL mode
     * of the first-load observer.
     */
    private fun onLoadError(throwable: Throwable) =
        errorEvent.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)

    @Suppress("UnnecessaryVariable")
    private fun observeBravanoFromComponent(componentId: Int): LiveData<List<ExhibitorListItem>> {
        // When the LiveData side lags, LATEST keeps only the newest mapped list, so a burst of
        // emissions yields the final list.
        val observable = _observeBravanoUseCase.buildUseCaseObservable(componentId)
            .map { bravano -> UIMapper.toExhibitorItems(bravano, _context) }

        return observable.toLiveData(BackpressureStrategy.LATEST)
    }
}
