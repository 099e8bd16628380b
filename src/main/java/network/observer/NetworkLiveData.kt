/*
 * Turns a thrown error into a NetworkState and posts it, so callers on any thread have it
 * delivered on the main thread. The mode decides what is posted: ONLY_LOADING posts nothing,
 * WITHOUT_OFFLINE skips the offline and server-unavailable states, and ALL allows both. Error
 * types matched by neither chain post nothing.
 */
package network.observer

import androidx.lifecycle.MutableLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.exceptions.RestApiException

class NetworkLiveData : MutableLiveData<NetworkState>() {
    // region public functions
    fun postError(throwable: Throwable, networkObserverMode: NetworkObserverMode = NetworkObserverMode.ALL) {
        if (networkObserverMode != NetworkObserverMode.ONLY_LOADING) {
            // Each branch that reads restErrors calls first(), which throws NoSuchElementException
            // if the list is empty. A request error whose first code is "invalid_refresh_token"
            // becomes InvalidRefreshToken instead of a message.
            if (throwable is RestApiException.RequestException) {
                if (throwable.restErrors.first().code == "invalid_refresh_token")
                    this.postValue(NetworkState.InvalidRefreshToken)
                else
                    this.postValue(NetworkState.ErrorMessage(throwable.restErrors.first().message))
            } else if (throwable is RestApiException.NotAuthorizedException) {
                this.postValue(NetworkState.NotAuthorized(throwable.restErrors.first().message))
            } else if (throwable is RestApiException.WhiteListException) {
                this.postValue(NetworkState.NotAuthorized(throwable.restErrors.first().message))
            } else if (throwable is RestApiException.NotAuthenticatedException) {
                this.postValue(NetworkState.NotAuthenticated(throwable.message))
            } else if (throwable is RestApiException.NotFoundException) {
                this.postValue(NetworkState.DataNotFound(throwable.restErrors.first().message))
            } else if (throwable is RestApiException.AccessCodeInvalid) {
                this.postValue(NetworkState.AccessCodeInvalid(throwable.eventId))
            }

            // Checked separately from the chain above, so it only adds the offline or
            // server-unavailable states.
            if (networkObserverMode != NetworkObserverMode.WITHOUT_OFFLINE) {
                if (throwable is RestApiException.NoInternetException) {
                    this.postValue(NetworkState.Offline)
                } else if (throwable is RestApiException.ServerUnavailableException) {
                    this.postValue(NetworkState.ServerUnavailable)
                }
            }
        }
    }
    // endregion
}
