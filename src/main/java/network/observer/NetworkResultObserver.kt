/*
 * Adapts NetworkObserver to a Single. Subscribing shows loading, and success or error posts the
 * matching state, calls a subclass hook, then disposes. The terminal callbacks are final, so
 * subclasses react only through onValueReceived and onErrorReceived.
 */
package network.observer

import com.quaderel.app.base.networkobserver.NetworkObserverMode
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver

abstract class NetworkResultObserver<T : Any>(
    networkLiveData: NetworkLiveData,
    loadingScreenLiveData: NetworkLiveData,
    _mode: NetworkObserverMode = NetworkObserverMode.ALL
) : NetworkObserver(networkLiveData, loadingScreenLiveData),
    SingleObserver<T>, Disposable {
    /**
     * Passed to postError to choose which error states are posted.
     */
    private val mode = _mode

    final override fun onSubscribe(d: Disposable) {
        setDisposable(d)
    }

    final override fun onError(error: Throwable) {
        super.onError(error, mode)
        onErrorReceived(error)
        // Disposing after the hook makes isDisposed return true once the result is handled.
        dispose()
    }
    final override fun onSuccess(t: T) {
        notifySuccess()
        onValueReceived(t)
        dispose()
    }

    open fun onErrorReceived(error: Throwable) {}
    open fun onValueReceived(value: T) {}
}
