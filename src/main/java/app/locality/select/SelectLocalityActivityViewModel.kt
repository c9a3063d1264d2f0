package app.locality.select

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.geocoding.GeocodingMapper
import app.locality.helpers.LocalityHelper
import app.main.RouteViewModel
import geo.locality.recent.LocalityRepository
import it.mivenia.android.geo.locality.domain.model.Location
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * View model of the select-locality screen: it finds the user's position through
 * [localityHelper], turns it into a search location with [geocodingMapper], and records the
 * locations chosen among the [recentLocalities]. The position found is kept in the saved state.
 */
class SelectLocalityActivityViewModel(
    private val localityHelper: LocalityHelper,
    private val recentLocalities: LocalityRepository,
    private val geocodingMapper: GeocodingMapper,
    private val savedStateHandle: SavedStateHandle,
) : RouteViewModel() {

    /** The search location around the user's position; null until it is found. */
    val currentPosition: StateFlow<Location?> = savedStateHandle.getStateFlow(KEY_CURRENT_POSITION, null)

    /**
     * Looks up the user's position and keeps it, labelled [label], as [currentPosition]. Nothing
     * changes when the position is unknown or the permission is missing.
     */
    fun locateUser(label: String?) {
        viewModelScope.launch {
            val position = localityHelper.lastLocation() ?: return@launch
            savedStateHandle[KEY_CURRENT_POSITION] = geocodingMapper.toLocation(position, label)
        }
    }

    /** Records [location] among the recent localities once the user chooses it. */
    fun onLocationSelected(location: Location) {
        recentLocalities.saveLocation(location)
    }

    private companion object {
        const val KEY_CURRENT_POSITION = "current_position"
    }
}
