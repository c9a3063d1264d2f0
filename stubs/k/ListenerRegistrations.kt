// Stand-in for Play services' API manager (the process-wide queue through which API clients
// register listeners with the Google Play services app), which no served library exposes for these
// calls. There is no Play services app here, so no registration is ever made: each one that is
// handed over fails as service-missing, as the location client stand-in (location.LocationClient)
// does.
package k

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import java.util.concurrent.atomic.AtomicInteger

/** The API manager: takes listener registrations as messages on its handler. */
class ListenerRegistrations private constructor() {

    /** How many requests have been handed over so far. */
    @JvmField
    val i = AtomicInteger()

    /** Takes message 8, a pending listener registration ([z6.t_2]), on the main thread. */
    @JvmField
    val n: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 8) {
                val message = msg.obj as z6.t_2
                i.incrementAndGet()
                message.a.b.trySetException(
                    ApiException(Status(ConnectionResult.SERVICE_MISSING, "Google Play services not available"))
                )
            }
        }
    }

    /**
     * Notes that [source] is the task of call [methodKey] of [api]. The real manager reports call
     * timings from it; nothing is reported here.
     */
    fun g(source: n7.k_2, methodKey: Int, api: Any?) {
    }

    companion object {
        /** The manager of the process. */
        @JvmStatic
        val instance: ListenerRegistrations by lazy { ListenerRegistrations() }
    }
}
