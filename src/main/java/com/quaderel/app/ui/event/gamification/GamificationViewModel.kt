package com.quaderel.app.ui.event.gamification

import androidx.lifecycle.ViewModel
import network.observer.NetworkLiveData
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.livedata.SingleEventLiveData
import app.validation.core.IndexChecker

class GamificationViewModel @Inject constructor(
    private val _gamificationSharedPreferencesRepository: IndexChecker
) : ViewModel() {

    /**
     * Cleared in onCleared; nothing adds to it here.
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
}
