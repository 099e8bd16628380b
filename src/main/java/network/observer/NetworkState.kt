/*
 * States posted through NetworkLiveData. The singleton objects are matched with is, and the data
 * classes carry the message or event id taken from the error.
 */
package network.observer

open class NetworkState {
    object Loading : NetworkState()
    object Success : NetworkState()
    object Offline : NetworkState()
    data class NotAuthenticated(val message: String) : NetworkState()
    data class NotAuthorized(val message: String) : NetworkState()
    data class ErrorMessage(val message: String) : NetworkState()
    data class DataNotFound(val message: String) : NetworkState()
    /**
     * eventId may be null, as the error supplies it.
     */
    data class AccessCodeInvalid(val eventId: Int?) : NetworkState()
    object InvalidRefreshToken : NetworkState()
    object ServerUnavailable : NetworkState()
}
