/*
 * Backs an exhibitor details screen: it streams one exhibitor into exhibitor, resolves an
 * interactive map for a chosen location, and starts video calls, reporting each outcome through
 * LiveData that the view observes. Navigation is sent as ExhibitorDetailsNavigationEvent values on
 * navigationEvent, while the network state of joinVideoCall goes to errorEvent and successEvent.
 * All subscriptions go into disposables and end in onCleared.
 */
package com.quaderel.app.ui.event.bravano.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import app.exhibitor.domain.ObserveExhibitorDomainBody as ObserveExhibitorBody
import app.bravano.ExhibitorDomainModel
import exhibitor.ExhibitorCategoryUseCase as ObserveExhibitorUseCase
import interactivemap.domain.GetInteractiveMapComponentDomainBody
import interactive.map.InteractiveMapLocationDomainModel
import app.injection.GetInteractiveMapComponentUseCase
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import repository.EventSettings
import userprofile.JoinVideoCallWithUserBody
import com.quaderel.domain.videocall.JoinVideoCallWithUserUseCase

class ExhibitorDetailsViewModel(
    private val _storageRepository: EventSettings,
    private val _observeExhibitorUseCase: ObserveExhibitorUseCase,
    private val _getInteractiveMapComponentUseCase: GetInteractiveMapComponentUseCase,
    private val _joinVideoCallWithUserUseCase: JoinVideoCallWithUserUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val exhibitorLiveData = MutableLiveData<ExhibitorDomainModel>()

    val navigationEvent = SingleEventLiveData<ExhibitorDetailsNavigationEvent>()
    val errorEvent = NetworkLiveData()
    val successEvent = NetworkLiveData()

    /**
     * Read from storage on every access rather than cached, so a call started later uses the uuid
     * stored at that moment.
     */
    val userUuid: String? get() = _storageRepository.getUserUuid()

    /**
     * Exposes the same mutable instance as exhibitorLiveData, so callers can also set it.
     */
    val exhibitor: MutableLiveData<ExhibitorDomainModel> get() = exhibitorLiveData

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun loadInteractiveMap(location: InteractiveMapLocationDomainModel) {
        // Only a successful lookup navigates, carrying both the map and the original location; a
        // failed lookup reaches the empty handler and nothing happens.
        disposables.add(
            _getInteractiveMapComponentUseCase.getInteractiveMap(
                GetInteractiveMapComponentDomainBody(location.interactiveMapId)
            ).subscribe(
                { interactiveMap ->
                    navigationEvent.value =
                        ExhibitorDetailsNavigationEvent.NavigateToInteractiveMap(interactiveMap, location)
                },
                {}
            )
        )
    }

    fun joinVideoCall(toUserUuid: String) {
        disposables.add(
            _joinVideoCallWithUserUseCase.execute(
                body = JoinVideoCallWithUserBody(userDestination = toUserUuid)
            ).subscribeWith(
                object : NetworkResultObserver<Boolean>(
                    networkLiveData = errorEvent,
                    loadingScreenLiveData = successEvent,
                    _mode = NetworkObserverMode.ALL
                ) {
                    // Only a successful result navigates; the event pairs the caller's stored uuid
                    // with toUserUuid.
                    override fun onValueReceived(value: Boolean) {
                        navigationEvent.value = ExhibitorDetailsNavigationEvent.StartVideoCall(userUuid!!, toUserUuid)
                    }
                }
            )
        )
    }

    fun loadExhibitor(eventId: Int, exhibitorId: Int) {
        // Every emission of the stream replaces exhibitor, so later changes reach the screen; each
        // call adds another subscription that lasts until onCleared.
        disposables.add(
            _observeExhibitorUseCase.buildUseCaseObservable(
                argument = ObserveExhibitorBody(
                    eventId = eventId,
                    exhibitorId = exhibitorId
                )
            ).subscribe(
                { exhibitor -> this.exhibitor.value = exhibitor },
                {}
            )
        )
    }
}
