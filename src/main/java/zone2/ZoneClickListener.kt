/*
 * Handles clicks on the zone screen, with actionId choosing the behaviour. Id 0 applies the
 * selected zones to the current location, may save a rebuilt suggestion, and reports the location.
 * Id 1 and any other id send navigation events that depend on whether the search is new.
 */
package zone2

import android.view.View
import androidx.lifecycle.viewModelScope
import it.mivenia.android.geo.locality.domain.model.Location
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.NavigationAction

class ZoneClickListener(
    private val fragment: SelectLocalityFragment,
    private val actionId: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        when (actionId) {
            0 -> {
                // Apply the selected zones to the current location, or clear them when none are selected
                val location: Location
                if (viewModel.selectedZones.isNotEmpty()) {
                    location = viewModel.currentLocation
                    location.setZones(viewModel.zoneMapper.map(viewModel.selectedZones, viewModel.availableZones))
                } else {
                    location = viewModel.currentLocation
                    location.clearZones()
                }
                // If no suggestion is stored, only a debug line is logged, and the location is
                // still sent below.
                if (viewModel.suggestion == null) {
                    Logger.debug("ZoneViewModel", "Suggestion not been retrieved yet")
                } else {
                    val city = viewModel.suggestion?.city
                    // currentLocation is read again after the zones were set or cleared above. The
                    // new suggestion combines it with the previous suggestion's city and label.
                    val suggestionLocation = viewModel.currentLocation
                    val label = viewModel.suggestion?.label
                    val newSuggestion = viewModel.suggestionFactory.create(city, suggestionLocation, label)
                    // The save runs in viewModelScope and is not awaited, so LocationSelected is
                    // sent without waiting for it.
                    viewModel.viewModelScope.launch {
                        viewModel.saveSuggestion(newSuggestion)
                    }
                }
                viewModel.sendEvent(NavigationAction.LocationSelected(location))
            }
            1 -> {
                viewModel.sendEvent(if (viewModel.args.isNewSearch) NavigationAction.PopScreen else NavigationAction.ShowListMode)
            }
            else -> {
                val args = viewModel.args
                viewModel.sendEvent(if (args.isNewSearch) NavigationAction.ClearInput else NavigationAction.SwitchToHybridMode(hideSearchInput = true, isFromEditSearch = args.isFromEditSearch))
            }
        }
    }
}
