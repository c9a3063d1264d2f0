/*
 * Streams location updates into a coroutine channel. It configures a request, then registers a
 * callback and a failure listener that both hold the producer scope. It then suspends until the
 * channel closes, and at that point the close block runs with the services and the same callback.
 */
package locality

import android.location.Location
import android.os.Looper
import search2.DelegatingFunction0
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import listeners.UpdatesFailureListener
import request.LocationRequestOptions
import app.search4.AppServices

class LocationUpdatesCollector(
    private val services: AppServices
) {

    suspend fun collect(scope: ProducerScope<Location>) {
        val locationRequestOptions = LocationRequestOptions()
        // The interval is assigned twice, and the second value, 10 seconds or 10 000 ms, is the
        // one the request carries.
        locationRequestOptions.priority = 100
        locationRequestOptions.intervalMillis = DEFAULT_LOCATION_UPDATES_TIMEOUT_MS
        locationRequestOptions.intervalMillis = TimeUnit.SECONDS.toMillis(10)

        TimeUnit.SECONDS.toMillis(2)

        val locationCallback = LocationUpdatesCallback(scope, 0)
        // Passing the main looper makes the callback run on the main thread.
        services.client.requestLocationUpdates(
            locationRequestOptions,
            locationCallback,
            Looper.getMainLooper(),
            UpdatesFailureListener(scope, 19)
        )

        // Keeps the producer open until the collector cancels
        scope.awaitClose { DelegatingFunction0(17, services, locationCallback)() }
    }

    private companion object {
        const val DEFAULT_LOCATION_UPDATES_TIMEOUT_MS = 3_600_000L
    }
}
