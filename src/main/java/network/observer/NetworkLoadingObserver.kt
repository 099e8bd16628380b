/*
 * Shows the loading indicator while the observed NetworkLiveData holds Loading and hides it for
 * any other state. Observation starts in the constructor and follows the owner's lifecycle until
 * detach.
 */
package network.observer

import androidx.lifecycle.LifecycleOwner
import progressoverlay.LoadingIndicator

class NetworkLoadingObserver(
    _lifecycleOwner: LifecycleOwner,
    _loadingIndicator: LoadingIndicator,
    _networkLiveData: NetworkLiveData
) {

    private val lifecycleOwner = _lifecycleOwner
    private val loadingIndicator = _loadingIndicator
    private val networkLiveData = _networkLiveData

    init {
        networkLiveData.observe(_lifecycleOwner) {
            onStateChanged(it)
        }
    }

    private fun onStateChanged(state: NetworkState?) {
        // A null state also falls to the else branch and hides the indicator.
        when (state) {
            is NetworkState.Loading -> {
                loadingIndicator.show()
            }
            else -> {
                loadingIndicator.hide()
            }
        }
    }

    fun detach() {
        // removeObservers drops every observer this owner registered on the LiveData, not just
        // this one, and the hide call keeps the indicator from staying visible.
        networkLiveData.removeObservers(lifecycleOwner)
        loadingIndicator.hide()
    }
}
