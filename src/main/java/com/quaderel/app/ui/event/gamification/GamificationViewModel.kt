package com.quaderel.app.ui.event.gamification

import androidx.lifecycle.ViewModel
import network.observer.NetworkLiveData
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.livedata.SingleEventLiveData
import app.validation.core.IndexChecker
import app.link.DeepLinkParser
import user.usecase.GetUserByIdUseCase

class GamificationViewModel @Inject constructor(
    private val _gamificationSharedPreferencesRepository: IndexChecker,
    private val _getUserByIdUseCase: GetUserByIdUseCase
) : ViewModel() {

    /**
     * Cleared in onCleared; holds the load of a scanned user.
     */
    private val disposables = CompositeDisposable()

    private lateinit var _args: GamificationFragmentArgs

    /**
     * Single-event stream, so each UI event is delivered once and not replayed after rotation.
     */
    val uiEvents = SingleEventLiveData<GamificationUIModel>()

    val networkState = NetworkLiveData()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun setArgs(args: GamificationFragmentArgs) {
        this._args = args
    }

    /**
     * Intro shows while the checker does not allow the component id; setArgs must run first or the
     * lateinit _args throws.
     */
    fun shouldShowGamificationIntro(): Boolean =
        !_gamificationSharedPreferencesRepository.isAllowed(_args.component.id)

    /**
     * Loads the user behind a scanned user-page link (its second segment, as the friend scan reads
     * it) the way the user profile loads one, and sends them to the timer.
     */
    fun loadScannedUser(link: String) {
        val uuid = DeepLinkParser.MainNavLinks.getSecondSegmentText(DeepLinkParser.withoutEventSegments(link))
        disposables.add(_getUserByIdUseCase.execute(uuid!!)
            .firstOrError()
            .subscribe({
                uiEvents.postValue(GamificationUIModel.NavigateToTimer(it))
            }, {
                networkState.postError(it)
            })
        )
    }
}
