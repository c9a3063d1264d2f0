package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Whether the app may read the device location: a fine or coarse grant, plus the background
 * grant from Android 10 on when [background] is asked for.
 */
class LocationPermissions(
    private val context: Context,
    private val background: Boolean,
) {
    /** Whether every grant this check asks for is given. */
    fun isGranted(): Boolean {
        val foreground = granted(Manifest.permission.ACCESS_FINE_LOCATION) ||
            granted(Manifest.permission.ACCESS_COARSE_LOCATION)
        if (!foreground) return false
        return !background || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    private fun granted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
