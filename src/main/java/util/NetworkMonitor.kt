package util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Follows the device's connectivity: once registered, [isOnline] tells whether a network with
 * internet access is available.
 */
object NetworkMonitor {

    @Volatile
    @JvmStatic
    var isOnline: Boolean = false
        private set

    private var registered = false

    /**
     * Starts listening to network changes; [initiallyOnline] is assumed until the system reports
     * the current state.
     */
    @JvmStatic
    fun register(context: Context, initiallyOnline: Boolean) {
        if (registered) return
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return
        isOnline = initiallyOnline
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                isOnline = true
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                isOnline = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }

            override fun onLost(network: Network) {
                isOnline = false
            }
        })
        registered = true
    }
}
