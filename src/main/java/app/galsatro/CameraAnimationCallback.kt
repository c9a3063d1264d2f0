package app.galsatro

import app.bridge.ZonePolygonsFragment
import com.google.android.gms.maps.GoogleMap

/**
 * Ends the zoom onto a city on the metro map: once the camera has settled, the view model is told
 * the location now shown, with the zoom mode it was heading for.
 */
class CameraAnimationCallback(private val fragment: ZonePolygonsFragment) : GoogleMap.CancelableCallback {

    override fun onFinish() {
        val viewModel = fragment.viewModel
        viewModel.onLocationSelected(viewModel.getTargetMapMode())
    }

    override fun onCancel() {
        // An interrupted zoom leaves the selection as it is; the next camera move updates it.
    }
}
