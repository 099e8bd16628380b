/*
 * Exposes a single-event result LiveData and a navigation LiveData, and disposes its
 * CompositeDisposable in onCleared so no Rx subscription outlives the view model.
 */
package com.quaderel.app.ui.event.gamification.timer

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import network.observer.NetworkLiveData

class TimerViewModel : ViewModel() {

    val result = SingleEventLiveData<GamificationTimerUIModel>()
    val navigation = NetworkLiveData()

    private val disposables = CompositeDisposable()

    fun init(args: GamificationTimerFragmentArgs) {}

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
