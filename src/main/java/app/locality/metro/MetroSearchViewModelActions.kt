package app.locality.metro

import action.ShowMetroChild
import androidx.lifecycle.viewModelScope
import app.navigation.OpenMetroSearchEvent
import app.navigation.ShowFragmentEvent
import app.navigation.ShowSearchModeEvent
import app.navigation.ToggleListMapDestination
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The location the metro search works on; null until one is known. */
internal val MetroSearchViewModel.location: Location?
    get() = getLocation()

/** Loads the metro lines of the locality [localityId], then rebuilds the selection from its location. */
internal suspend fun MetroSearchViewModel.loadMetroByLocation(localityId: String) {
    MetroStationsLoader(this, localityId, this)()
}

/** Handles [action] of the metro screen: [ShowMetroChild] has the screen show that child. */
internal fun MetroSearchViewModel.onAction(action: MetroUiEvent) {
    when (action) {
        is ShowMetroChild -> sendRoute(ShowFragmentEvent(action.metroChild))
    }
}

/**
 * Shows the metro map. With a [suggestion] (picked in the locality search), its metro lines are
 * loaded and its stations applied first; the list switches to the map only when it is showing.
 */
internal fun MetroSearchViewModel.toMap(suggestion: LocalitySearchSuggestion? = null) {
    if (suggestion != null) {
        viewModelScope.launch {
            SuggestionSelectionHandler(this@toMap, suggestion.location.id, this@toMap, suggestion, false)()
        }
    }
    val visibleChild = mapState.value.currentVisibleMetroChild
    if (visibleChild == MetroChild.LIST_TAG) {
        sendRoute(ToggleListMapDestination(visibleChild))
    }
}

/**
 * Opens the locality search from the metro screen: for [Location.Type.METRO] the search of the
 * metro lines of the current city, otherwise the search modes, on the map when the map is shown.
 */
internal fun MetroSearchViewModel.toSearchActivity(locationType: Location.Type?) {
    if (locationType == Location.Type.METRO) {
        sendRoute(OpenMetroSearchEvent(getLocation()?.id))
    } else {
        val isMapMode = mapState.value.currentVisibleMetroChild == MetroChild.MAP_TAG
        sendRoute(ShowSearchModeEvent(isMapMode, locationState.value.suggestion))
    }
}

/** Writes the ids of the selected stations, grouped by metro line, into the metro entries of [location]. */
internal fun MetroSearchViewModel.writeSelectedMetroIds(location: Location): Location =
    updateLocationForMetro(location)
