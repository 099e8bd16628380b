/*
 * Reports whether the device's default network claims internet access, returning false when there
 * is no active network or no capabilities for it.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import connectivity.ConnectionChecker

/**
 * Asks the system ConnectivityManager whether the active network can reach the internet.
 */
class ConnectionCheckerImpl(context: Context) : ConnectionChecker {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun isConnected(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // NET_CAPABILITY_INTERNET says the network is meant to reach the internet, not that it has
        // been checked to do so.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
