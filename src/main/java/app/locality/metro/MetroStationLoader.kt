/*
 * Runs one metro-station search for a query and, on success, writes the results into the view
 * model's location and search state. A result that is not Success leaves the state untouched, and
 * an ErrorState is logged as well. The location state is written before the search state, and the
 * two view-model clean-up calls run last, after both writes.
 */
package app.locality.metro

import app.bridge.CityZone
import app.bridge.MetroZone
import app.bridge.StationFilter
import app.logging2.Logger3
import app.usecase.ErrorState
import app.usecase.Success
import kotlinx.coroutines.flow.updateAndGet

suspend fun loadMetroStations(
    viewModel: MetroSearchViewModel,
    query: String,
    filter: StationFilter,
) {
    val result = viewModel.searchTracker.metroRepository.searchMetroStationsAndCity(query)
    if (result is ErrorState) {
        Logger3.exception("MetroViewModel", result.exception)
    }

    if (result is Success) {
        val metroModelList = result.data
        // Only the metro and city filters force METRO_STATIONS; any other filter keeps the
        // drawables state already shown.
        val metroMapDrawablesState = if (filter != MetroZone && filter != CityZone) {
            viewModel.locationState.value.metroMapDrawablesState
        } else {
            MetroMapDrawablesState.METRO_STATIONS
        }

        viewModel.locationState.updateAndGet { current ->
            // The current location is fetched again and tagged with the query on every attempt
            val newLocation = viewModel.getLocation()?.also { it.query = query }
            current.copy(location = newLocation, metroMapDrawablesState = metroMapDrawablesState)
        }

        viewModel.searchState.updateAndGet { current ->
            current.copy(metroModelList = metroModelList)
        }
        viewModel.clearStationsWithoutLocation()
        viewModel.syncSelectionCounts()
    }
}
