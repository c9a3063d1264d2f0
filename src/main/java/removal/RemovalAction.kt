package removal

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.tasks.OnTokenCanceledListener
import location.LocationClient

/**
 * Run when a request is cancelled, to undo what it registered. [kind] names the request: 11 a
 * request for location updates, whose listener (held by [holder]) is removed from [client].
 */
class RemovalAction(
    private val kind: Int,
    private val client: LocationClient,
    private val holder: ListenerHolder<*>,
) : OnTokenCanceledListener {

    override fun onCanceled() {
        when (kind) {
            KIND_LOCATION_UPDATES -> {
                val key = holder.listenerKey
                if (key != null) client.removeLocationUpdates(key)
            }
            else -> throw IllegalStateException("Unknown removal kind $kind")
        }
    }

    companion object {
        /** The kind of the removal of location updates. */
        const val KIND_LOCATION_UPDATES = 11
    }
}
