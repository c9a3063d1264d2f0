package network

import android.content.Context

/**
 * Tells whether the device is online.
 */
class ConnectivityChecker(val context: Context)
