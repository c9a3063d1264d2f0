package network

import android.content.Context

/**
 * Tells whether the device is online.
 */
open class ConnectivityChecker(val context: Context)
