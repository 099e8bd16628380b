/*
 * Runs the whitelist request for the dialog: sendRequest executes the use case for an event id and
 * hands both NetworkLiveData to a NetworkResultObserver. The observer posts the returned boolean
 * to requestSent.
 */
package com.quaderel.app.ui.global.joinevent.whitelist

import androidx.lifecycle.ViewModel
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import eventdata.EventIdDomainBody
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.livedata.SingleEventLiveData
import app.binding.CheckEventAvailable

class WhiteListViewModel(
    private val _sendRequestForWhiteListUseCase: CheckEventAvailable
) : ViewModel() {
    val requestSent = SingleEventLiveData<Boolean>()
    val networkStatus = NetworkLiveData()
    val networkStatusEvents = NetworkLiveData()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun sendRequest(eventId: Int) {
        _sendRequestForWhiteListUseCase
            .execute(EventIdDomainBody(eventId = eventId))
            .subscribeWith(object : NetworkResultObserver<Boolean>(networkStatus, networkStatusEvents) {
                override fun onValueReceived(value: Boolean) {
                    requestSent.postValue(value)
                }
            }).bind()
    }

    /**
     * Adds the subscription to the composite so onCleared disposes it; each sendRequest call adds
     * a new one.
     */
    private fun Disposable.bind() = disposables.add(this)
}
