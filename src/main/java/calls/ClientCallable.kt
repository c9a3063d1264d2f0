package calls

import com.google.android.gms.location.FusedLocationProviderClient
import java.util.concurrent.Callable

/**
 * A call made on the location [client] when the callable runs; [kind] says which one. Kind 19 asks
 * for the last known location and returns the pending task that will deliver it.
 */
class ClientCallable(private val client: FusedLocationProviderClient, private val kind: Int) : Callable<Any?> {

    override fun call(): Any? {
        return when (kind) {
            19 -> client.lastLocation
            else -> throw IllegalArgumentException("Unknown location client call $kind")
        }
    }
}
