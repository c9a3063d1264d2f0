/*
 * Fetches stations for one locality from the search tracker's source. On success it stamps the
 * locality id onto the current location, stores the stations, prunes and recounts selections, and
 * then rebuilds the target view model's selected list. A failed fetch is only logged.
 */
package app.locality.metro

import app.usecase.ErrorState
import app.usecase.Success
import app.logging2.Logger3
import app.bridge.CityZone
import app.bridge.MetroZone
import kotlinx.coroutines.flow.update

/**
 * Loads metro stations for [localityId], updates the map state, then refreshes the
 * stations of [targetViewModel]'s current location.
 */
internal class MetroStationsLoader(
    private val viewModel: MetroSearchViewModel,
    private val localityId: String,
    private val targetViewModel: MetroSearchViewModel,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.searchTracker.source.fetch(localityId)) {
            is ErrorState -> Logger3.exception("MetroViewModel", result.exception)
            is app.usecase.Success -> {
                val isCity = CityZone == MetroZone
                val mapMode = if (CityZone == CityZone || isCity) {
                    MetroMapDrawablesState.METRO_STATIONS
                } else {
                    viewModel.locationState.value.metroMapDrawablesState
                }
                // The current location object gets localityId assigned in place before it is
                // stored.
                viewModel.locationState.update {
                    it.copy(
                        location = viewModel.getLocation()?.apply { id = localityId },
                        metroMapDrawablesState = mapMode,
                    )
                }
                viewModel.searchState.update { it.copy(metroModelList = result.value) }
                // These run after metroModelList is replaced, so they see the fetched stations.
                viewModel.clearStationsWithoutLocation()
                viewModel.syncSelectionCounts()
                // If the target has no current location, its selected list becomes empty.
                targetViewModel.searchState.update {
                    it.copy(selectedMetroList = targetViewModel.getLocation()?.let(targetViewModel::stationsForLocation).orEmpty())
                }
            }
        }
    }
}
