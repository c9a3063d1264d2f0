package app.locality.flow

import android.app.Activity
import androidx.fragment.app.Fragment
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity

/** Leaves the select-locality screens. */
object SelectLocalityRouter {

    /** Closes [activity], handing no result back. */
    fun closeScreen(activity: Activity) {
        activity.finish()
    }
}

/** Where the select-locality screen goes when the picker is done. */
val SelectLocalityActivity.router: SelectLocalityRouter
    get() = SelectLocalityRouter

/** Hides the progress dialog shown while the screen loads. */
fun SelectLocalityActivity.hideLoading() {
    onRefresh()
}

/** The location picked so far: the view model's, which starts as the one the screen opened with. */
fun SelectLocalityActivity.selectedLocation(): Location? = viewModel.location

/** True when the screen edits the place of a saved search. */
fun SelectLocalityActivity.isFromEditSearch(): Boolean =
    intent.getBooleanExtra("is_from_edit_search", false)

/**
 * True when the screen started with no place ([IntentExtractor] kind 3): its next screen is then
 * the metro search or the start; a place it was started with opens the screen of its type.
 */
val SelectLocalityActivity.openFromSearchMode: Boolean
    get() = IntentExtractor(this, 3)() as Boolean

/** True when the screen was opened from Home for the metro search. */
val SelectLocalityActivity.openMetro: Boolean
    get() = isSearchMode()

/** The screen the picker falls back to: the one it starts with. */
fun SelectLocalityActivity.createDefaultFragment(): Fragment = createStartFragment()

/** With the location permission granted, the suggestions are loaded, starting from the current position. */
fun SelectLocalityActivity.onLocationPermissionGranted() {
    loadSearchSuggestions()
}

/** Tells the user why the position is needed, and offers the location settings. */
fun SelectLocalityActivity.showLocationPermissionRationale() {
    showConfirmDialog()
}
