/*
 * Drives joining an event. It checks for a stored or unneeded access code, loads the event with
 * its components, records attendance or marks it current, selects the main component, then fetches
 * and pre-caches banners. It then subscribes to event topics and starts background work. Outcomes
 * reach the screen through the single-event state LiveData, and other failures go to errorHandler.
 * Every Rx chain is added to disposables, which onCleared disposes. submitAccessCode saves a code
 * through the same storage that isAccessCodeRequired reads.
 */
package com.quaderel.app.ui.global.joinevent

import androidx.lifecycle.ViewModel
import analytics.AppAnalytics
import app.banner.GetBannersUseCase
import app.banner.IsBannerAvailableUseCase
import app.binding.CheckRemoteEvent
import app.binding.DeleteEventsById
import app.binding.FetchEventDetails
import app.binding.SaveEventAndCurrentInfo
import app.livedata.SingleEventLiveData
import banner.BannerDomainModel
import banner.domain.GetBannersFromEventDomainBody
import banner.domain.LoadBannersDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.firebase.EventTopicManager
import com.quaderel.domain.component.usecase.SelectMainComponentUseCase
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.squareup.picasso.Picasso
import com.quaderel.domain.component.model.SelectMainComponentDomainBody
import eventdata.EventWithComponentsDomainModel
import eventdata.InsertEventWithComponentsDomainBody
import eventdata.LoadEventDomainBody
import eventdata.ValidateAccessCodeDomainBody
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import repository.EventSettings
import repository.SessionPreferences
import service.AppService

class JoinEventViewModel(
    private val _setAsCurrentEventUseCase: SaveEventAndCurrentInfo,
    private val _loadEventWithComponentsUseCase: FetchEventDetails,
    private val _attendEventUseCase: DeleteEventsById,
    private val _validateAccessCodeUseCase: CheckRemoteEvent,
    private val _authorizationRepository: SessionPreferences,
    private val _loadDefaultComponentUseCase: SelectMainComponentUseCase,
    private val _loadBannersUseCase: IsBannerAvailableUseCase,
    private val _getBannersFromEventUseCase: GetBannersUseCase,
    private val _storageRepository: EventSettings,
    private val _workRepository: AppService
) : ViewModel() {

    /**
     * Holds the flow's outcome. joinEvent writes it with setValue, so joinEvent must run on the
     * main thread, while Rx callbacks use postValue.
     */
    val state = SingleEventLiveData<JoinEventState>()

    val errorHandler = NetworkLiveData()
    val loadingErrorHandler = NetworkLiveData()

    /**
     * Collects every subscription started here so that onCleared can cancel them together.
     */
    val disposables = CompositeDisposable()

    /**
     * Validates the code remotely; on success the code is saved, and on failure the error is
     * routed by exception type.
     */
    fun submitAccessCode(eventId: Int, accessCode: String) {
        disposables.add(_validateAccessCodeUseCase.execute(ValidateAccessCodeDomainBody(eventId, accessCode)).subscribe(
            { onAccessCodeValidated(eventId, accessCode, it) }, { onAccessCodeValidationError(it) }
        ))
    }

    /**
     * The isValidated flag is not read; the code is saved and then Error is posted.
     */
    private fun onAccessCodeValidated(eventId: Int, accessCode: String, isValidated: Boolean) {
        saveAccessCode(eventId, accessCode)
        state.postValue(JoinEventState.Error)
    }

    /**
     * An invalid code re-prompts with AccessCodeRequired(true) so the screen can show an error
     * message; any other failure goes to the shared errorHandler.
     */
    private fun onAccessCodeValidationError(throwable: Throwable) {
        if (throwable is RestApiException.AccessCodeInvalid){
            state.postValue(JoinEventState.AccessCodeRequired(true))
        } else {
            errorHandler.postError(throwable)
        }
    }

    private fun saveAccessCode(eventId: Int, accessCode: String): Boolean =
        _storageRepository.saveAccessCode(accessCode, eventId)

    // True when the event needs no access code or one is already stored for it.
    private fun isAccessCodeRequired(event: EventDomainModel): Boolean =
        !event.accessCodeRequired || _storageRepository.getAccessCode(event.id) != null

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * There are three outcomes. Without a usable access code, AccessCodeRequired(false) is set; a
     * join that still needs a task sets Completed without loading; otherwise the full chain runs.
     * Example: attended=false, accessModeType="open", onEventDetails=true gives both flags true,
     * so the chain runs; with accessModeType="request" the second flag is false and Completed is
     * set.
     */
    fun joinEvent(event: EventDomainModel, attended: Boolean, onEventDetails: Boolean) {
        if (isAccessCodeRequired(event)) {
            val joinIntentHasTask = !attended && event.accessModeType != "none"
            val eventOpenJoinFromEventDetailsScreen = onEventDetails && event.accessModeType == "open"
            if (joinIntentHasTask && !eventOpenJoinFromEventDetailsScreen) {
                state.setValue(JoinEventState.Completed)
            } else {
                // Chain order: load the event and its components, attend or set it current, select
                // the main component and load banners, then pre-cache banner images. The final
                // value is the Boolean from preloadBanners.
                disposables.add(_loadEventWithComponentsUseCase.execute(LoadEventDomainBody(event.id, false))
                    .flatMap { attendOrSetCurrentEvent(it) }
                    .flatMap { loadDefaultComponent(it) }
                    .map { preloadBanners(it) }
                    .subscribeWith(object : NetworkResultObserver<Any>(
                        errorHandler,
                        loadingErrorHandler,
                        NetworkObserverMode.ONLY_LOADING
                    ) {

                        // Whitelist and invalid-code failures become screen states; the whitelist
                        // message falls back to an empty string when it is null.
                        override fun onErrorReceived(throwable: Throwable) {
                            if (throwable is RestApiException.WhiteListException) {
                                state.postValue(JoinEventState.ShowWhiteListDialog(throwable.message ?: ""))
                            } else if (throwable is RestApiException.AccessCodeInvalid) {
                                state.postValue(JoinEventState.AccessCodeRequired(true))
                            } else {
                                errorHandler.postError(throwable)
                            }
                        }

                        // The chain ends in preloadBanners, which returns a Boolean, so the cast
                        // holds for values from this chain.
                        override fun onValueReceived(value: Any) {
                            handleAttendSuccess(value as Boolean)
                        }

                        fun handleAttendSuccess(areBannersLoaded: Boolean) {
                            // These side effects run only after the whole chain succeeds: topic
                            // subscription, analytics and background work for the event id, and
                            // then Idle is posted.
                            EventTopicManager.subscribeToEvent(event.id)
                            AppAnalytics.setEventId(event.id)
                            AppAnalytics.logAttendEvent()

                            _workRepository.startEventWork(event.id)

                            state.postValue(JoinEventState.Idle)
                        }
                    }))
            }
        } else {
            state.setValue(JoinEventState.AccessCodeRequired(false))
        }
    }

    /**
     * Picks one of three sources, then maps its Boolean away so that the event with components
     * continues down the chain. With no components, Loading is posted and nothing is saved. A
     * signed-in user's event first goes through the attend use case as a one-element id list and
     * is then set as current; otherwise it is only set as current.
     */
    private fun attendOrSetCurrentEvent(eventWithComponents: EventWithComponentsDomainModel): Single<EventWithComponentsDomainModel> {
        val source = when {
            eventWithComponents.components.isEmpty() -> {
                state.postValue(JoinEventState.Loading)
                Single.just(false)
            }
            _authorizationRepository.getIsSignedInCachedOrFalse() -> {
                _attendEventUseCase.execute(listOf(eventWithComponents.event.id)).flatMap {
                    attendEvent(eventWithComponents, it)
                }
            }
            else -> {
                _setAsCurrentEventUseCase.execute(
                    InsertEventWithComponentsDomainBody(
                        eventWithComponents.event,
                        eventWithComponents.components
                    )
                )
            }
        }
        return source.map { returnEventWithComponents(eventWithComponents, it) }
    }

    /**
     * The attend use case's Boolean, previous, is ignored; only the set-as-current result is
     * returned.
     */
    private fun attendEvent(
        eventWithComponents: EventWithComponentsDomainModel,
        previous: Boolean
    ): Single<Boolean> {
        return _setAsCurrentEventUseCase.execute(
            InsertEventWithComponentsDomainBody(
                eventWithComponents.event,
                eventWithComponents.components
            )
        )
    }

    /**
     * Selects the main component from the event and its components, then chains banner loading;
     * the selection's Boolean is passed on but not used.
     */
    private fun loadDefaultComponent(eventWithComponents: EventWithComponentsDomainModel): Single<List<BannerDomainModel>> {
        val request =
            SelectMainComponentDomainBody(eventWithComponents.event, eventWithComponents.components)
        return _loadDefaultComponentUseCase.buildUseCaseSingle(request).flatMap {
            loadBannersIfNeeded(eventWithComponents, it)
        }
    }

    private fun loadBannersIfNeeded(
        eventWithComponents: EventWithComponentsDomainModel,
        previous: Boolean
    ): Single<List<BannerDomainModel>> {
        // Only the first component whose name equals "BannerComponent" is used; its eventId and id
        // identify which banners to load.
        val bannerComponent = eventWithComponents.components.find { component ->
            component.componentName == "BannerComponent"
        }

        val source1 = if (bannerComponent != null) {
            _loadBannersUseCase.execute(
                LoadBannersDomainBody(
                    bannerComponent.eventId,
                    bannerComponent.id
                )
            ).flatMap { loadBannersFromEvent(eventWithComponents, it) }
        } else {
            // Without a banner component the result is an empty list, so preloadBanners fetches
            // nothing and the chain still succeeds.
            Single.just(emptyList())
        }
        return source1
    }

    /**
     * Banners are read by event id after the load step; the Boolean from that step is not used.
     */
    private fun loadBannersFromEvent(
        eventWithComponents: EventWithComponentsDomainModel,
        previous: Boolean
    ): Single<List<BannerDomainModel>> =
        _getBannersFromEventUseCase.execute(GetBannersFromEventDomainBody(eventWithComponents.event.id))

    /**
     * Lets map discard a Boolean result while keeping the event with components in the stream.
     */
    private fun returnEventWithComponents(
        eventWithComponents: EventWithComponentsDomainModel,
        previous: Boolean
    ): EventWithComponentsDomainModel = eventWithComponents

    /**
     * Starts a Picasso fetch for each banner's fileUrl so that images are cached before display;
     * it returns true in every case, including an empty list.
     */
    private fun preloadBanners(banners: List<BannerDomainModel>): Boolean {
        banners.forEach {
            val image = it.image
            Picasso.get().load(image.fileUrl).fetch()
        }
        return true
    }

}
