/*
 * Runs the same fetch-and-store steps as the other station loaders, then drives the target view
 * model. It refreshes the available stations and moves the map to one selected station. When a
 * location exists, it also writes that location's selected metro ids and starts a locality lookup
 * in the target's scope. A failed fetch is only logged, and the target is left untouched.
 */
package app.locality.metro

import app.usecase.ErrorState
import app.usecase.Success
import app.logging2.Logger3
import app.bridge.CityZone
import app.bridge.MetroZone
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the metro stations for [localityId], then moves [targetViewModel] to its nearest
 * selected station and resolves the locality of its current location.
 */
internal class NearestMetroStationLoader(
    private val viewModel: MetroSearchViewModel,
    private val localityId: String,
    private val targetViewModel: MetroSearchViewModel,
) {
    /** Fetches metro stations, updates map state, and propagates location to [targetViewModel]. */
    suspend operator fun invoke() {
        when (val result = viewModel.searchTracker.source.fetch(localityId)) {
            is ErrorState -> Logger3.exception("MetroViewModel", result.exception)
            is Success -> {
                val isCity = CityZone == MetroZone
                val mapMode = if (CityZone == CityZone || isCity) {
                    MetroMapDrawablesState.METRO_STATIONS
                } else {
                    viewModel.locationState.value.metroMapDrawablesState
                }
                viewModel.locationState.update {
                    it.copy(
                        location = viewModel.getLocation()?.apply { id = localityId },
                        metroMapDrawablesState = mapMode,
                    )
                }
                viewModel.searchState.update { it.copy(metroModelList = result.value) }
                viewModel.clearStationsWithoutLocation()
                viewModel.syncSelectionCounts()

                targetViewModel.refreshAvailableStations()

                // Picks the selected station with the lowest id: for example, ids 5, 3 and 9 give
                // 3. With no selection, the map does not move.
                targetViewModel.getSelectedStations()
                    .minByOrNull { it.id }
                    ?.let(targetViewModel::moveMapTo)

                targetViewModel.locationState.update { state ->
                    val location = targetViewModel.getLocation()
                    // A missing location clears the stored location and skips both the id write
                    // and the lookup.
                    if (location != null) {
                        targetViewModel.writeSelectedMetroIds(location)
                        // The lookup runs in its own coroutine, so this update returns without
                        // waiting for applyLocality.
                        targetViewModel.viewModelScope.launch { LocationResolver(targetViewModel, location)() }
                        state.copy(location = location)
                    } else {
                        state.copy(location = null)
                    }
                }
            }
        }
    }
}
