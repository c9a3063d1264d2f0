package location

import com.google.android.gms.common.api.internal.ListenerHolders
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import tasks.TaskSource

/**
 * Waits for one location from regular location updates: the first result completes [completion]
 * with its last location, and the updates are then removed from [client].
 */
class CurrentLocationListener(
    private val client: LocationClient,
    private val completion: TaskSource,
) : LocationCallback() {

    override fun onLocationResult(result: LocationResult) {
        completion.trySetResult(result.lastLocation)
        client.removeLocationUpdates(ListenerHolders.createListenerKey(this, LocationCallback::class.java.simpleName))
    }
}
