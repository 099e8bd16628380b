package com.quaderel.app.base.networkobserver

/**
 * How much of a network failure a screen reports (NetworkLiveData.postError):
 * ALL publishes every error state, WITHOUT_OFFLINE leaves out the offline and server-unavailable
 * states (the connection snackbar already shows them), ONLY_LOADING publishes no error state, so
 * only the loading indicator reacts.
 */
enum class NetworkObserverMode {
    ALL,
    WITHOUT_OFFLINE,
    ONLY_LOADING
}
