/*
 * Drives the speakers screen. Once a component is selected, it streams that component's speaker
 * list items plus one randomly chosen top banner and one bottom banner, and on request starts a
 * speaker load whose progress and failures reach two NetworkLiveData handlers. selectedComponent
 * is the shared source: speakers, primaryBanners and secondaryBanners each switchMap on it, so
 * setting a new component replaces their previous streams. checkComponentDataLoaded does nothing
 * until a component has been set. Every subscription it starts goes into one CompositeDisposable,
 * which onCleared clears.
 */
package com.quaderel.app.ui.event.speakers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.banner.GetBannerStreamUseCase
import app.optional.Optional
import app.speaker.GetSpeakersUseCase
import app.speaker.IsSpeakerAvailableUseCase
import speakerlist.SpeakerListItem
import banner.BannerDomainModel
import banner.BannerPlacement
import banner.domain.ObserveBannersFromComponentDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.extension.toLiveData
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import request.DomainRequest
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import speakers.domain.LoadSpeakersDomainBody
import speakers.domain.ObserveSpeakersDomainBody
import kotlin.collections.random

class SpeakersViewModel(
    private val _context: Context,
    private val _loadSpeakersUseCase: IsSpeakerAvailableUseCase,
    private val _observeSpeakersUseCase: GetSpeakersUseCase,
    private val _observeBannersFromComponentUseCase: GetBannerStreamUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
) : ViewModel() {

    /**
     * Collects each subscription started here so onCleared can dispose them all together.
     */
    private val disposables = CompositeDisposable()

    /**
     * errorHandler receives load errors from both paths in onComponentLoadChecked, while
     * loadingHandler is only passed to the NetworkResultObserver path.
     */
    val errorHandler = NetworkLiveData()
    val loadingHandler = NetworkLiveData()

    private val selectedComponent = MutableLiveData<ComponentDomainModel>()

    /**
     * Nothing emits until a component is set, because switchMap only runs once selectedComponent
     * has a value.
     */
    val speakers: LiveData<List<SpeakerListItem>> = selectedComponent
        .switchMap {
            observeSpeakers(it)
        }

    val primaryBanners = selectedComponent
        .switchMap {
            observePrimaryBanners(it)
        }
    val secondaryBanners = selectedComponent
        .switchMap {
            observeSecondaryBanners(it)
        }

    /**
     * Only the already-loaded path uses this. It posts with WITHOUT_OFFLINE, unlike the ALL mode
     * the observer path uses.
     */
    private fun handleLoadError(throwable: Throwable) {
        errorHandler.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    /**
     * A failed loaded-check is dropped, so no speaker load starts and nothing reaches
     * errorHandler.
     */
    private fun ignoreError(throwable: Throwable) {}

    private fun observeSpeakers(selectedComponent: ComponentDomainModel): LiveData<List<SpeakerListItem>> {
        return _observeSpeakersUseCase
            .execute(ObserveSpeakersDomainBody(selectedComponent.id))
            .map { UIMapper.toSpeakerItems(it, _context) }
            .toLiveData(BackpressureStrategy.LATEST)
    }

    private fun observePrimaryBanners(selectedComponent: ComponentDomainModel): LiveData<Optional<BannerDomainModel>> {
        return _observeBannersFromComponentUseCase
            .execute(ObserveBannersFromComponentDomainBody(selectedComponent.id))
            .distinctUntilChanged()
            .map { it.pickRandomPrimaryBanner() }
            .toLiveData(BackpressureStrategy.LATEST)
    }

    /**
     * Picks one top-placement banner, for example A or C from [Top A, Bottom B, Top C]. A list
     * without a top banner becomes null through takeIf, so an Optional holding null goes out.
     */
    private fun List<BannerDomainModel>.pickRandomPrimaryBanner() =
        filter { it.placement == BannerPlacement.TopPlacement }
            .takeIf { it.isNotEmpty() }
            ?.random()
            .let { Optional(it) }

    private fun observeSecondaryBanners(selectedComponent: ComponentDomainModel): LiveData<Optional<BannerDomainModel>> {
        return _observeBannersFromComponentUseCase
            .execute(ObserveBannersFromComponentDomainBody(selectedComponent.id))
            .distinctUntilChanged()
            .map { it.pickRandomSecondaryBanner() }
            .toLiveData(BackpressureStrategy.LATEST)
    }

    /**
     * Same selection for bottom placement: [Top A, Bottom B] always yields B.
     */
    private fun List<BannerDomainModel>.pickRandomSecondaryBanner() =
        filter { it.placement == BannerPlacement.BottomPlacement }
            .takeIf { it.isNotEmpty() } // random() throws on an empty list
            ?.random()
            .let { Optional(it) }

    /**
     * Builds one load request from the component's event id and id. If the data is already loaded,
     * the result goes to onLoadSuccess and errors go through handleLoadError. Otherwise a
     * NetworkResultObserver in ALL mode reports both loading and errors through the two handlers.
     */
    private fun onComponentLoadChecked(selectedComponent: ComponentDomainModel, isLoaded: Boolean) {
        val loadSpeakers = _loadSpeakersUseCase.execute(
            LoadSpeakersDomainBody(
                selectedComponent.eventId,
                selectedComponent.id
            )
        )

        val disposable = if (isLoaded) {
            loadSpeakers.subscribe(::onLoadSuccess, ::handleLoadError)
        } else {
            loadSpeakers.subscribeWith(
                object :
                    NetworkResultObserver<Boolean>(errorHandler, loadingHandler, NetworkObserverMode.ALL) {

                })
        }

        // Registering the load lets onCleared dispose it if the ViewModel is cleared first.
        disposables.add(disposable)
    }

    private fun onLoadSuccess(isSuccess: Boolean) {
        // nothing for now
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every held subscription but keeps the container usable for later adds.
        disposables.clear()
    }

    /**
     * Uses setValue, so this must run on the main thread. Each call re-runs the three switchMap
     * transforms, which build new streams even for an equal component.
     */
    fun setSelectedComponent(selectedComponent: ComponentDomainModel) {
        this.selectedComponent.value = selectedComponent
    }

    /**
     * Reads the component at call time and is a no-op before setSelectedComponent. Each call
     * starts another check and, on success, another load, so repeated calls add subscriptions
     * rather than replace them.
     */
    fun checkComponentDataLoaded() {
        selectedComponent.value?.let { componentDomainModel ->
            val disposable =
                _checkIfComponentDataIsLoadedUseCase.checkDataLoaded(DomainRequest(componentDomainModel))
                    .subscribe(
                        { onComponentLoadChecked(componentDomainModel, it) },
                        ::ignoreError
                    )
            disposables.add(disposable)
        }
    }
}
