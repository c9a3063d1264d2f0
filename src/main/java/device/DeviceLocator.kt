package device

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

/** Finds the device's last known place through the location service of [application]. */
class DeviceLocator(val application: Application) {

    /** Whether the app may read the device's place. */
    fun hasPermission(): Boolean =
        application.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            application.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** The newest last known place of any provider, or null without permission or fix. */
    @Suppress("MissingPermission")
    fun lastKnownLocation(): Location? {
        if (!hasPermission()) return null
        val manager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }
}
