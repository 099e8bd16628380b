/*
 * LiveData reporting whether a network is connected. It starts with the active network's state,
 * then while observed records networks reported by a callback in a set, posting true on each
 * arrival and false only when a loss empties the set.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import java.util.Collections

@Suppress("DEPRECATION")
class ConnectivityLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    init {
        val isActiveNetworkConnected = connectivityManager.activeNetworkInfo?.isConnected ?: false
        setValue(isActiveNetworkConnected)
    }

    /**
     * Synchronized because ConnectivityManager runs the callbacks on its own thread, which is also
     * why values are sent with postValue rather than setValue.
     */
    private val availableNetworks: MutableSet<Network> = Collections.synchronizedSet(HashSet<Network>())

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            availableNetworks.add(network)
            postNetworkState(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            availableNetworks.remove(network)
            postNetworkState(availableNetworks.isNotEmpty())
        }
    }

    private fun postNetworkState(info: Boolean) {
        postValue(info)
    }

    override fun onActive() {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            networkCallback
        )
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        // Cleared so networks lost while no callback was registered do not linger; the last posted
        // value is kept until the next callback.
        availableNetworks.clear()
    }
}
