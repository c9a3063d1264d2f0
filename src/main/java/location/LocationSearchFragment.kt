package location

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

/**
 * A search screen with a "use my location" button: once the location permission is granted
 * ([locationReady]), a tap asks for the current position; [onLocationFound] receives it.
 */
open class LocationSearchFragment : Fragment() {

    /** True once the location permission is granted. */
    var locationReady = false

    /** The view shown while the position is being found, when the screen has one. */
    var progressView: View? = null

    private var request: CancellationTokenSource? = null

    fun isLocationRequestActive(): Boolean = request != null

    @SuppressLint("MissingPermission")
    fun requestLocation() {
        val cancellation = CancellationTokenSource()
        request = cancellation
        LocationServices.getFusedLocationProviderClient(requireContext())
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellation.token)
            .addOnCompleteListener { task ->
                request = null
                showProgress(false)
                if (task.isSuccessful) onLocationFound(task.result)
            }
    }

    fun showProgress(show: Boolean) {
        progressView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The current position, or null when the device could not find it. */
    open fun onLocationFound(location: android.location.Location?) {}

    override fun onDestroyView() {
        request?.cancel()
        request = null
        super.onDestroyView()
    }
}
