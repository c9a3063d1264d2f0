/*
 * Handles the results of location prompts on a BaseMapFragment. With type 1 it handles the result
 * of a location-settings resolution: a successful result starts location updates on the main
 * looper, and any other result disables the location button and clears the pending request flag.
 * With any other type it reads a permission-result map and continues only when fine or coarse
 * location was granted. Failures of the settings check launch the resolution dialog when the error
 * can be resolved; otherwise they are logged.
 */
package app.mapdraw2

import android.content.IntentSender
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import app.logging2.Logger3
import app.map.ui.BaseMapFragment
import it.mivenia.android.mobileservices.common.ApiException
import it.mivenia.android.mobileservices.common.ResolvableApiException
import tasks.FailureListener

class MapResultCallback(
    private val fragment: BaseMapFragment,
    private val type: Int,
) : FailureListener<Throwable>, ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (type) {
            1 -> {
                // The cast requires an ActivityResult when type is 1.
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    // The user enabled location: start receiving location updates on the main looper.
                    fragment.locationClient?.requestLocationUpdates(
                        fragment.locationRequest,
                        fragment.locationCallback,
                        Looper.getMainLooper(),
                    ) { }
                } else {
                    fragment.locationButton.isEnabled = false
                    fragment.isUserLocationRequested = false
                }
            }
            else -> {
                val permissions = result as Map<*, *>
                // A permission that is missing from the map counts as not granted, because only an
                // exact true passes.
                val fineGranted = permissions["android.permission.ACCESS_FINE_LOCATION"] == true
                val coarseGranted = permissions["android.permission.ACCESS_COARSE_LOCATION"] == true
                // When neither permission is granted, nothing happens and the fragment is not
                // told.
                if (fineGranted || coarseGranted) {
                    fragment.onLocationPermissionGranted()
                }
            }
        }
    }

    override fun onFailure(error: Throwable) {
        if (error is ApiException) {
            val statusCode = error.statusCode
            if (statusCode == 6) {
                // The location settings can be fixed by the user: show the resolution dialog.
                try {
                    // A status of 6 is assumed to come with a ResolvableApiException, and the cast
                    // relies on that.
                    val resolution = (error as ResolvableApiException).resolution
                    val request = IntentSenderRequest.Builder(resolution.intentSender).build()
                    // The dialog's result comes back through onActivityResult, in the type 1
                    // branch.
                    fragment.resolutionLauncher.launch(request, null)
                } catch (e: IntentSender.SendIntentException) {
                    Logger3.e("BaseMapFragment", "PendingIntent unable to execute request", e)
                }
                return
            }
            // An ApiException with any other status code is dropped without logging.
            if (statusCode == 8502) {
                Logger3.e("BaseMapFragment", "Cannot enable gps from location settings", null)
            }
            return
        }
        // Errors that are not an ApiException are logged with the throwable attached.
        Logger3.e("BaseMapFragment", "Cannot enable gps from location settings", error)
    }
}
