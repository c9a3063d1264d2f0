package connection

import com.google.android.gms.common.api.Api

/**
 * The connection callbacks of one Play services API [client]: calls made before the client is
 * connected wait here, and [notifyPending] runs them once it is.
 */
class ApiCallback(val client: Api.Client) {

    private val pending = ArrayDeque<Runnable>()

    /** Keeps [call] until the client is connected. */
    fun enqueue(call: Runnable) {
        synchronized(pending) { pending.addLast(call) }
    }

    /** Runs the waiting calls in the order they were made, including calls added meanwhile. */
    fun notifyPending() {
        while (true) {
            val call = synchronized(pending) { pending.removeFirstOrNull() } ?: return
            call.run()
        }
    }
}
