package network

import android.content.Context
import app.utils.ContextUtils

/**
 * True when the device has a network that can reach the internet.
 */
fun isNetworkAvailable(context: Context): Boolean = ContextUtils.hasActiveNetwork(context)
