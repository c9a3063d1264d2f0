/*
 * Applies the navigator's map result to the view model's map, search, location and camera state.
 * Both outcomes re-enable the search bar and clear loading. Success also stores the city list,
 * then branches on the current location: a new city id starts loading that city and its stations,
 * the same id with a differing map mode zooms to city level and shows stations, and an invalid
 * location falls back to city icons.
 */
package app.locality.metro

import app.usecase.ErrorState
import app.usecase.Success
import app.logging2.Logger3
import app.messaging.compose.ComposerUtils
import app.bridge.CityZone
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Resolves the coordinators result and applies the correct city/map state transitions.
 * Handles three cases: new city selected, same city with different map mode, or reset.
 */
internal class LocationSelectionHandler(
    private val viewModel: MetroSearchViewModel,
) {
    /** Resolves the coordinators result and applies city/map state transitions. */
    suspend operator fun invoke() {
        val result = viewModel.navigator.mapResult()
        when (result) {
            is ErrorState -> {
                // This runs on failure too, so a failed lookup does not leave the search bar
                // disabled.
                viewModel.mapState.update { it.copy(isSearchBarEnabled = true, isLoading = false) }
                Logger3.exception("MetroViewModel", result.exception)
            }

            is Success -> {
                viewModel.mapState.update { it.copy(isSearchBarEnabled = true, isLoading = false) }
                viewModel.searchState.update { it.copy(cityList = result.value) }

                // A null location or a null isValid counts as invalid and takes the city-icon
                // branch.
                val isLocationValid = ComposerUtils.unboxOrFalse(viewModel.getLocation()?.isValid)
                if (isLocationValid) {
                    val newCityId = viewModel.getLocation()?.id
                    val currentCityId = viewModel.locationState.value.previousCityId
                    // Example: a stored id "7" and a new id "12" take the reload path, while equal
                    // ids with equal map modes change nothing.
                    if (newCityId != currentCityId) {
                        // A null new id skips the reload even though it differs from the stored
                        // one.
                        newCityId?.let { id ->
                            viewModel.locationState.update {
                                // Recording the new id here makes the next call see it as current
                                // instead of reloading it.
                                it.copy(previousCityId = viewModel.getLocation()?.id ?: "")
                            }
                            viewModel.setLocationId(id, false)
                            viewModel.launchLocationLoad(id)
                            // Stations load in a separate coroutine with this view model as both
                            // source and target, so this function returns before they arrive.
                            viewModel.viewModelScope.launch { NearestMetroStationLoader(viewModel, id, viewModel)() }
                        }
                    } else if (viewModel.getTargetMapMode() != viewModel.getCurrentMapMode()) {
                        viewModel.cameraState.update { it.copy(currentCameraZoomLevel = CityZone) }
                        viewModel.locationState.update {
                            val locationId = viewModel.getLocation()?.id ?: ""
                            it.copy(
                                location = viewModel.getLocation()?.apply { id = newCityId },
                                previousCityId = locationId,
                                metroMapDrawablesState = MetroMapDrawablesState.METRO_STATIONS,
                            )
                        }
                    }
                } else {
                    viewModel.locationState.update {
                        it.copy(
                            metroMapDrawablesState = MetroMapDrawablesState.CITIES_WITH_ICON,
                        )
                    }
                    viewModel.reapplyCurrentLocation()
                }
            }
        }
    }
}
