package networkconstraint

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Network callback of the network constraint: tells [onChange] whether a network that satisfies
 * the request is available.
 */
class NetworkConstraintCallback(
    private val onChange: (Boolean) -> Unit
) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        onChange(true)
    }

    override fun onLost(network: Network) {
        onChange(false)
    }
}
