/*
 * Turns navigation events from the locality search into screen changes. A zone pick opens the
 * filters dialog in the host activity. A metro pick, recent or not, either reports the suggestion
 * to an already added metro map through a fragment result or opens the metro screen. A location
 * selection shows the fragment's filters dialog. The fragment's own flags for edit search, new
 * search and search input are passed on unchanged, and any other value is ignored.
 */
package app.locality.flow

import androidx.core.os.bundleOf
import app.extensions.unboxOrFalse
import app.locality.zone.LocalityFiltersDialog
import app.navigation.LocationSelection
import app.navigation.NavigationAction
import app.navigation.SelectMetroStation
import app.navigation.SelectRecentMetroStation
import app.navigation.SelectZone
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * mode selects the behaviour: 0, the default, handles route events, while 1 drops every value.
 */
internal class SearchEventCollector(
    private val fragment: LocalitySearchFragment,
    private val mode: Int = 0,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?): Unit = with(fragment) {
        // Mode 1 collects the filtered cities only to keep the filtering running while the screen
        // is started; the list draws them from the combined search state.
        if (mode == 1) return@with
        when (value) {
            is SelectZone -> {
                val location = value.location
                (context as? SearchModeHost)?.apply {
                    val fragment = LocalityFiltersDialog.newInstance(
                        location,
                        value.suggestion,
                        isFromEditSearch,
                        isNewSearch = isNewSearch,
                        isFromSearchInput = isFromSearchInput,
                    )
                    (this as SelectLocalityActivity).showFragment(
                        fragment,
                        "SelectZoneFragment",
                        false
                    )
                }
            }

            is SelectMetroStation -> {
                val location = value.location
                // A missing arguments bundle or key counts as false, so the metro screen is
                // opened.
                val isMetroLinesMapAdded =
                    arguments?.getBoolean("is_metro_map_fragment_added_args").unboxOrFalse()
                val suggestion = value.suggestion
                // With the map already added, the map is told of the click through a fragment
                // result on the activity's fragment manager instead of the metro screen being
                // opened.
                if (isMetroLinesMapAdded) {
                    (context as? MetroMapHost)?.apply {
                        (this as SelectLocalityActivity).supportFragmentManager.setFragmentResult(
                            "ON_METRO_SUGGESTION_CLICKED_KEY",
                            bundleOf(
                                "SUGGESTION_BUNDLE" to suggestion,
                                "IS_FROM_RECENT" to false,
                            ),
                        )
                    }
                } else {
                    openMetroFragment(
                        locality = location,
                        searchedSuggestion = suggestion,
                        restoreBottomSheetState = isFromSearchInput,
                        addToCentersList = isFromEditSearch,
                        fromChangeSearch = isNewSearch,
                    )
                }
            }

            is SelectRecentMetroStation -> {
                val location = value.location
                val isMetroLinesMapAdded =
                    arguments?.getBoolean("is_metro_map_fragment_added_args").unboxOrFalse()
                val suggestion = value.suggestion
                // Same as a plain metro pick, except that IS_FROM_RECENT is true, so the receiver
                // can tell a recent search from a typed one.
                if (isMetroLinesMapAdded) {
                    (this.context as? MetroMapHost)?.apply {
                        (this as SelectLocalityActivity).supportFragmentManager.setFragmentResult(
                            "ON_METRO_SUGGESTION_CLICKED_KEY",
                            bundleOf(
                                "SUGGESTION_BUNDLE" to suggestion,
                                "IS_FROM_RECENT" to true,
                            ),
                        )
                    }
                } else {
                    openMetroFragment(
                        locality = location,
                        searchedSuggestion = suggestion,
                        restoreBottomSheetState = isFromSearchInput,
                        addToCentersList = isFromEditSearch,
                        fromChangeSearch = isNewSearch,
                    )
                }
            }

            is LocationSelection -> {
                // Nothing happens while the fragment has no filters dialog.
                filtersDialog?.show(value.location)
            }

            else -> Unit
        }
    }


}
