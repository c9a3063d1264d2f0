/*
 * Reads one launch value for the select-locality activity, picked by the kind fixed at
 * construction. The value is a parcelable location or entry point, one of two intent booleans that
 * default to false when absent, or whether the activity has no location.
 */
package app.locality.flow

import app.analytics2.EntryPoint
import app.compat.getParcelableExtraCompat
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity

class IntentExtractor(
    private val activity: SelectLocalityActivity,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                activity.intent.getParcelableExtraCompat("location_args", Location::class.java)
            }

            1 -> {
                activity.intent.getParcelableExtraCompat("entry_point", EntryPoint::class.java)
            }

            2 -> {
                activity.intent.getBooleanExtra("search_metro_from_home", false)
            }

            // Not an intent extra: true when the activity currently holds no location.
            3 -> {
                activity.getLocation() == null
            }

            else -> {
                // Any kind above 3 or below 0 lands here.
                activity.intent.getBooleanExtra("is_from_edit_search", false)
            }
        }
}
