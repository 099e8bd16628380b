/*
 * Base for Rx observers that report progress and errors into two NetworkLiveData. The loading one
 * gets Loading when a subscription is set and Success when it ends, and the other gets errors.
 * Both are held weakly, so once either is collected its posts are skipped.
 */
package network.observer

import com.quaderel.app.base.networkobserver.NetworkObserverMode
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.util.EndConsumerHelper
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

open class NetworkObserver(networkLiveData: NetworkLiveData, loadingScreenLiveData: NetworkLiveData) {

    private val networkLiveData: WeakReference<NetworkLiveData?> = WeakReference(networkLiveData)
    private val loadingScreenLiveData: WeakReference<NetworkLiveData?> = WeakReference(loadingScreenLiveData)
    private val disposable: AtomicReference<Disposable> = AtomicReference()

    protected fun notifySuccess() {
        loadingScreenLiveData.get()?.postValue(NetworkState.Success)
    }

    fun setDisposable(d: Disposable) {
        // setOnce stores d only if nothing is held yet. Otherwise it disposes d and reports the
        // repeated subscription, so loading is not shown again.
        if (EndConsumerHelper.setOnce(disposable, d, javaClass))
            showLoading()
    }

    fun dispose() {
        DisposableHelper.dispose(disposable)
    }

    open fun onError(error: Throwable, mode: NetworkObserverMode) {
        // Success is posted first so the loading screen clears before the error state is posted.
        loadingScreenLiveData.get()?.postValue(NetworkState.Success)
        networkLiveData.get()?.postError(error, mode)
    }

    open fun showLoading() {
        loadingScreenLiveData.get()?.postValue(NetworkState.Loading)
    }

    /**
     * Returns true only after dispose has swapped in the DISPOSED marker.
     */
    fun isDisposed(): Boolean = disposable.get() == DisposableHelper.DISPOSED
}
