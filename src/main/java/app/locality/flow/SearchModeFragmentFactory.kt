/*
 * Builds the two ways into the locality search: a LocalitySearchFragment with its arguments
 * bundle, or an Intent that starts SelectLocalityActivity with a location and extras derived from
 * flags.
 */
package app.locality.flow

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.analytics2.EntryPoint
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity

object SearchModeFragmentFactory {
    fun newInstance(
        location: Location?,
        isNewSearch: Boolean,
        isFromEditSearch: Boolean,
        isFromSearchInputOnHome: Boolean,
    ): LocalitySearchFragment = LocalitySearchFragment().apply {
        // padding_top is always 0 here; the other keys carry the caller's values.
        arguments = bundleOf(
            "location_args" to location,
            "is_new_search_args" to isNewSearch,
            "padding_top" to 0,
            "is_from_edit_search" to isFromEditSearch,
            "is_from_search_input" to isFromSearchInputOnHome,
        )
    }


    fun createIntent(
        context: Context,
        location: Location?,
        flags: Int,
    ): Intent {
        // Bit 8 drops the entry point, bit 0x10 clears the metro-from-home flag
        val entryPoint = if (flags and 8 != 0) null else EntryPoint.Home
        // Example: flags 0 gives the Home entry point and search_metro_from_home true, while flags
        // 0x18 gives a null entry point and false.
        val isMetroAdded = flags and 0x10 == 0
        return Intent(context, SelectLocalityActivity::class.java)
            .putExtra("location_args", location)
            .putExtra("camera_position_args", null as Parcelable?)
            .putExtra("entry_point", entryPoint as Parcelable?)
            .putExtra("search_metro_from_home", isMetroAdded)
    }
}
