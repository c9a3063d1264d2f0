package app.mapsearch

import android.app.Activity
import android.view.View
import androidx.core.view.isVisible
import app.logging2.Logger3
import app.map.model2.MapHelper
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.Flow

// The map search screen's controls besides the map: the user location button, the filter list
// and the error messages.

/** The log tag of the map search screen. */
internal const val TAG = "MapSearchFragment"

/** The tag the filter list screen is added under. */
internal const val FAG_TAG_FILTER_LIST = "FilterListFragment"

/** The filter sections the map's filter list shows, by name; empty while there are none. */
data class MapFiltersState(val presentFiltersSections: List<String>)

/** The widths in pixels of the map's user location button and filters button; 0 keeps a width. */
data class ButtonsSizeModel(val buttonAddWidth: Int, val buttonFiltersWidth: Int)

/** Collects this flow, logging each value under [tag] before [action] handles it. */
internal suspend fun <T> Flow<T>.collectWithDebug(tag: String, action: suspend (T) -> Unit) {
    collect { value ->
        Logger3.debug(tag, "collected $value")
        action(value)
    }
}

/** Shows the error [message] in a snackbar over this screen. */
internal fun Activity.snackAppIconError(message: String) {
    Snackbar.make(window.decorView.findViewById<View>(android.R.id.content) ?: window.decorView, message, Snackbar.LENGTH_LONG).show()
}

/** Makes this view [size] pixels wide and high; a size of 0 or less leaves it as it is. */
internal fun View.setWidthHeight(size: Int) {
    if (size <= 0) return
    val params = layoutParams ?: return
    params.width = size
    params.height = size
    layoutParams = params
}

/** Draws the map in its gray style when [grayMode], else in colour; nothing before the map is ready. */
internal fun MapSearchFragment.applyGrayMode(grayMode: Boolean) {
    val map = mapController ?: return
    MapHelper.applyMapStyle(map, requireContext(), grayMode)
}

/** Moves the map to the user's location, as the location button found it. */
internal fun MapSearchFragment.resetUserLocation() {
    viewModel.moveToUserLocation()
}

/** Shows the filter list only while it has sections. */
internal fun MapSearchFragment.applyFilters(state: MapFiltersState) {
    binding.filterList.isVisible = state.presentFiltersSections.isNotEmpty()
}

/** Goes back as the system back button does. */
internal fun MapSearchFragment.onBackPressed() {
    requireActivity().onBackPressedDispatcher.onBackPressed()
}
