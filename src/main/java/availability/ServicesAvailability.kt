package availability

import com.google.android.gms.common.GoogleApiAvailability

/**
 * Availability of Google Play services on the device.
 */
object ServicesAvailability {

    /** The shared availability checker of Play services. */
    @JvmField
    val DEFAULT: GoogleApiAvailability = GoogleApiAvailability.getInstance()
}
