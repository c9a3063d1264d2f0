package location

import android.annotation.SuppressLint
import android.content.Context
import bm.z_2
import com.google.android.gms.location.LocationServices
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * The device's last known position for the home page, as [updates]: one value when the page
 * starts (null when there is none, or the location permission is missing).
 */
class LocationProvider @Inject constructor(private val context: Context) {
    @SuppressLint("MissingPermission")
    private val lastLocation = callbackFlow<Any?> {
        try {
            LocationServices.getFusedLocationProviderClient(context).lastLocation
                .addOnSuccessListener { location -> trySend(location) }
                .addOnFailureListener { trySend(null) }
        } catch (denied: SecurityException) {
            trySend(null)
        }
        awaitClose()
    }

    /** The position updates; a failure gives a null position instead of ending the home page. */
    val updates: z_2 = z_2(lastLocation) { collector, _ -> collector.emit(null) }
}
