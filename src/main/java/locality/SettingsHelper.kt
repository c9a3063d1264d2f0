package locality

import app.map.ui.BaseMapFragment
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * Receives the location updates the map drawing screen [fragment] asks for ([kind] 1): keeps the
 * last fix, and on the first one centres the map on the user when the user asked for it.
 */
class SettingsHelper(
    private val fragment: BaseMapFragment,
    private val kind: Int,
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        val firstFix = fragment.lastLocation == null
        fragment.lastLocation = location
        fragment.locationReady = true
        if (firstFix && fragment.isUserLocationRequested) {
            fragment.centerOnLastLocation(true)
        }
    }
}
