package locality

import android.location.Location
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends each location update to [scope] (kind 0, the one of [LocationUpdatesCollector]); an
 * update without a location sends nothing.
 */
class LocationUpdatesCallback(
    @JvmField val scope: ProducerScope<Location>,
    @JvmField val kind: Int,
) : LocalityUpdate() {

    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        // trySend: a full or closed channel drops the update instead of blocking the main looper.
        scope.trySend(location)
    }
}
