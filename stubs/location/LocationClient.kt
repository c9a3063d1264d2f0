// Stand-in for the client of Play services' fused location service (the channel to the Google Play
// services app on a device), which no served library exposes under this name. With no such app
// here the client never connects: it reports no features and no service, and each update request
// fails as service-missing. The current location is read from the platform's location manager.
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.DeadObjectException
import callbacks.LocationResultCallback
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.location.LocationRequest
import features.ApiFeature
import tasks.TaskSource

/** A connection to the fused location service of Play services. */
class LocationClient(private val context: Context) {

    /** The features the connected service reports; null while not connected, as here. */
    fun availableFeatures(): Array<ApiFeature>? = null

    /** The service's interface; fails, as no service is connected. */
    @Throws(DeadObjectException::class)
    fun service(): LocationServiceProxy = throw DeadObjectException()

    /**
     * Asks for location updates by [request], delivered to [callback]; [source] completes when the
     * request is registered. With no service it fails as service-missing.
     */
    fun requestLocationUpdates(callback: LocationResultCallback, request: LocationRequest, source: TaskSource) {
        source.trySetException(ApiException(Status(ConnectionResult.SERVICE_MISSING, "Location service not available")))
    }

    /** Removes the location updates registered under [key]; none are registered here. */
    fun removeLocationUpdates(key: ListenerHolder.ListenerKey<*>) {
    }

    /**
     * The most recent location the device knows, from the best enabled provider (GPS first, then
     * the network); null when no provider has one. The caller checks the location permission.
     */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return null
        var best: Location? = null
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)) {
            val location = try {
                if (manager.isProviderEnabled(provider)) manager.getLastKnownLocation(provider) else null
            } catch (e: SecurityException) {
                null
            }
            // The newest fix wins.
            if (location != null && (best == null || location.time > best.time)) {
                best = location
            }
        }
        return best
    }
}
