package networkconstraint

import android.net.ConnectivityManager

/**
 * Watches the network a work constraint asks for through [connectivityManager]; the callback it
 * registers is a [NetworkConstraintCallback].
 */
class NetworkConstraintController(
    @JvmField val connectivityManager: ConnectivityManager
)
