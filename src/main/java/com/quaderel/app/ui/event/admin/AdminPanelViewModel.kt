/*
 * Holds the fragment-state and network-state streams that the admin panel fragment observes. It
 * also holds a CompositeDisposable, which onCleared disposes when the view model's owner is
 * finished.
 */
package com.quaderel.app.ui.event.admin

import androidx.lifecycle.ViewModel
import network.observer.NetworkLiveData
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData

class AdminPanelViewModel : ViewModel() {

    val fragmentState: SingleEventLiveData<AdminPanelUIModel> = SingleEventLiveData()

    val networkState: NetworkLiveData = NetworkLiveData()

    private val disposables = CompositeDisposable()

    init {
        // A second instance is created here and not kept.
        NetworkLiveData()
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
