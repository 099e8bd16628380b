/*
 * Loads the treasures and the leaderboard for one treasure hunt component and exposes the results
 * as LiveData. setArgs must run first, because every loader and onboarding check reads the
 * component and event ids from the lateinit arguments. Each subscription joins one
 * CompositeDisposable, which onCleared disposes. The leaderboard reloads on request and whenever a
 * ComponentUpdated event names this component.
 */
package com.quaderel.app.ui.event.treasurehunt

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.ui.pusher.PusherMessageModel as ComponentEvent
import app.livedata.SingleEventLiveData
import app.network.ConnectivityLiveData
import app.treasurehunt.GetMyTreasureHuntTreasuresDomainBody
import app.treasurehunt.GetTreasureHuntLeaderBoardDomainBody
import app.validation.core.VisibilityChecker
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import repository.EventSettings
import usecase.GetMyTreasureHuntTreasuresUseCase
import usecase.GetTreasureHuntLeaderBoardUseCase

class TreasureHuntViewModel(
    context: Context,
    private val _storageRepository: EventSettings,
    private val _treasureHuntSharedPreferencesRepository: VisibilityChecker,
    private val _getMyTreasureHuntTreasuresUseCase: GetMyTreasureHuntTreasuresUseCase,
    private val _getTreasureHuntLeaderBoardUseCase: GetTreasureHuntLeaderBoardUseCase
) : ViewModel() {
    /**
     * Reading this before setArgs throws UninitializedPropertyAccessException; a later setArgs
     * switches all following loads to the new ids.
     */
    private lateinit var _args: TreasureHuntFragmentArgs

    val resourceProvider = ConnectivityLiveData(context)
    val errorHandler = NetworkLiveData()
    val secondaryErrorHandler = NetworkLiveData()
    /**
     * Stays null until the first successful treasures load; a failed load leaves the previous list
     * in place.
     */
    var treasures: List<TreasureHuntTreasureDomainModel>? = null
    private val disposables = CompositeDisposable()

    val uiState = SingleEventLiveData<TreasureHuntUiEvent>()
    val loadingState = SingleEventLiveData<TreasureHuntUiEvent>()
    val singleEntry = MutableLiveData<TreasureHuntLeaderBoardEntryDomainModel>()
    val leaderBoard = MutableLiveData<List<TreasureHuntLeaderBoardEntryDomainModel>>()

    /**
     * ShowContent is set only after the list is stored, so code that reacts to it already finds
     * the new treasures.
     */
    private fun onTreasuresLoaded(list: List<TreasureHuntTreasureDomainModel>) {
        treasures = list
        uiState.value = TreasureHuntUiEvent.ShowContent
    }

    /**
     * Serves as the error path of loadTreasures and posts the failure to errorHandler with
     * NetworkObserverMode.WITHOUT_OFFLINE.
     */
    private fun onLeaderBoardError(error: Throwable) {
        errorHandler.postError(error, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels every subscription still running, so no request callback writes to
        // LiveData after the ViewModel is cleared.
        disposables.dispose()
    }

    fun onEvent(event: ComponentEvent) {
        when (event) {
            is ComponentEvent.ComponentUpdated -> {
                // Events for other components are ignored; a match reloads with showProgress
                // false, so loadingState is not touched.
                if (event.componentId == _args.component.id) {
                    loadLeaderBoard(false)
                }
            }
            else -> Unit
        }
    }

    fun loadLeaderBoard(showProgress: Boolean) {
        val eventId = _args.component.eventId
        val componentId = _args.component.id

        disposables.add(
            _getTreasureHuntLeaderBoardUseCase
                .execute(GetTreasureHuntLeaderBoardDomainBody(eventId, componentId))
                .subscribeWith(object :
                    NetworkResultObserver<List<TreasureHuntLeaderBoardEntryDomainModel>>(
                        errorHandler,
                        secondaryErrorHandler,
                        NetworkObserverMode.WITHOUT_OFFLINE
                    ) {
                    override fun onValueReceived(response: List<TreasureHuntLeaderBoardEntryDomainModel>) {
                        if (showProgress) {
                            loadingState.value = TreasureHuntUiEvent.ShowLoading
                        }
                        leaderBoard.value = response
                        // singleEntry stays unchanged when there is no user id or no entry
                        // matches; when several entries match, the last one wins.
                        val userId = _storageRepository.getUserId()
                        userId?.let {
                            response.forEach { entry ->
                                if (entry.user.id == userId) {
                                    singleEntry.value = entry
                                }
                            }
                        }
                    }

                    // Reports ShowError only when showProgress is true; a silent refresh leaves
                    // loadingState unchanged.
                    override fun onErrorReceived(error: Throwable) {
                        if (showProgress) loadingState.value = TreasureHuntUiEvent.ShowError
                    }
                })
        )
    }

    fun loadTreasures() {
        val eventId = _args.component.eventId
        val componentId = _args.component.id

        // Unlike loadLeaderBoard, this uses a plain subscribe with method references and takes no
        // showProgress flag.
        disposables.add(
            _getMyTreasureHuntTreasuresUseCase
                .execute(GetMyTreasureHuntTreasuresDomainBody(eventId, componentId))
                .subscribe(::onTreasuresLoaded, ::onLeaderBoardError)
        )
    }

    /**
     * Writes the onboarding-shown flag for this component id, as markOnboardingShown does, and
     * returns whether the write committed.
     */
    fun markTreasureHuntOnboardingShown(): Boolean =
        _treasureHuntSharedPreferencesRepository.markTreasureHuntOnboardingShown(_args.component.id)

    fun setArgs(args: TreasureHuntFragmentArgs) {
        _args = args
    }

    /**
     * Returns true exactly when isActive is false for this component id.
     */
    fun shouldShowOnboarding(): Boolean =
        !_treasureHuntSharedPreferencesRepository.isActive(_args.component.id)

    /**
     * Records that the onboarding was shown for this component; shouldShowOnboarding reads the
     * flag through isActive.
     */
    fun markOnboardingShown() {
        // Unlike markTreasureHuntOnboardingShown, this discards the Boolean result of the write.
        _treasureHuntSharedPreferencesRepository.markTreasureHuntOnboardingShown(_args.component.id)
    }
}
