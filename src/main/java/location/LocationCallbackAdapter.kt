package location

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * The callback registered with the fused location service for one of the app's callbacks: each
 * result and availability change is handed on to [target].
 */
class LocationCallbackAdapter(
    private val target: LocationCallback,
) : LocationCallback() {

    override fun onLocationResult(result: LocationResult) {
        target.onLocationResult(result)
    }

    override fun onLocationAvailability(availability: LocationAvailability) {
        target.onLocationAvailability(availability)
    }
}
