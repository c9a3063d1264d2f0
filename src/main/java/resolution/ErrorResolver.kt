package resolution

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Lets the user fix a Google Play services problem: when the services are missing, out of date
 * or disabled and the user can fix it, the system dialog that leads there is shown.
 */
class ErrorResolver {
    fun resolve(activity: FragmentActivity) {
        val availability = GoogleApiAvailability.getInstance()
        val status = availability.isGooglePlayServicesAvailable(activity)
        if (status != ConnectionResult.SUCCESS && availability.isUserResolvableError(status)) {
            availability.getErrorDialog(activity, status, REQUEST_CODE)?.show()
        }
    }

    private companion object {
        const val REQUEST_CODE = 9000
    }
}
