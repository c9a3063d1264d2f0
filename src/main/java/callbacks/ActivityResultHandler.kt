package callbacks

import androidx.activity.result.ActivityResultCallback
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity

/**
 * Results of the requests [activity] registers; [kind] selects which one this instance handles.
 * Kind 20 is the location permissions request, whose result maps each permission to whether it
 * was granted.
 */
class ActivityResultHandler(
    private val activity: SelectLocalityActivity,
    private val kind: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            KIND_LOCATION_PERMISSIONS -> {
                val grants = result as? Map<*, *> ?: emptyMap<String, Boolean>()
                // Either location permission is enough to find the current position; with
                // neither, the user is told and offered the settings.
                if (grants[FINE_LOCATION] == true || grants[COARSE_LOCATION] == true) {
                    activity.loadSearchSuggestions()
                } else {
                    activity.showConfirmDialog()
                }
            }
        }
    }

    private companion object {
        const val KIND_LOCATION_PERMISSIONS = 20
        const val FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
        const val COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
    }
}
