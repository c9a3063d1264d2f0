package network

import android.content.Context

/**
 * Follows the changes of the device's network state.
 */
class NetworkStateMonitor(val context: Context)
