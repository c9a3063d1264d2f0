package app.support

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The device's location through the fused location [client]. [kind] is the call site's tag.
 */
class LocationClientWrapper(
    @JvmField val client: FusedLocationProviderClient,
    @JvmField val kind: Int,
) {

    /**
     * The last location the device knows, or null when it knows none, the request fails or the
     * location permission is missing.
     */
    @SuppressLint("MissingPermission")
    suspend fun lastLocation(): Location? = suspendCancellableCoroutine { continuation ->
        try {
            client.lastLocation
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { continuation.resume(null) }
        } catch (e: SecurityException) {
            continuation.resume(null)
        }
    }
}
