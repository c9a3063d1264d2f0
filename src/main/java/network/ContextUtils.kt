package network

import android.content.Context

/**
 * Network state checks.
 */
object ContextUtils {

    /** True when the device has a network that can reach the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = app.utils.ContextUtils.hasActiveNetwork(context)
}
