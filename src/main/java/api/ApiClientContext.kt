package api

import android.os.Handler

/**
 * Where connection results of Google Play services APIs are delivered: [handler] is the thread
 * they are delivered on, [callbacks] the receiver registered for each API.
 */
class ApiClientContext(
    @JvmField val handler: Handler,
) {
    @JvmField
    val callbacks: MutableMap<ApiKey, ConnectionResultCallback> = java.util.concurrent.ConcurrentHashMap()
}
