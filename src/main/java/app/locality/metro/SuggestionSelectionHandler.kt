/*
 * Fetches stations for the chosen locality and, on success, stores them the same way as the other
 * loaders before handing the suggestion to the target view model. A failed fetch is only logged,
 * so the suggestion is not applied and the target's location id is not set.
 */
package app.locality.metro

import app.usecase.ErrorState
import app.usecase.Success
import app.logging2.Logger3
import app.bridge.MetroZone
import app.bridge.CityZone
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import kotlinx.coroutines.flow.update

/**
 * Handles the case where the user selects a locality from the autocomplete search.
 * Loads metro stations first, then applies the selected suggestion.
 */
internal class SuggestionSelectionHandler(
    private val viewModel: MetroSearchViewModel,
    private val localityId: String,
    private val targetViewModel: MetroSearchViewModel,
    private val suggestion: LocalitySearchSuggestion,
    private val fromSuggestion: Boolean,
) {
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
                // Pruning and recounting happen on the fresh list before the suggestion is
                // applied.
                viewModel.syncSelectionCounts()
                val cityId = suggestion.city?.idComune.toString()
                // The id comes from the suggestion's city rather than localityId and is set before
                // applySuggestion runs. This path passes true, where the navigator path passes
                // false.
                targetViewModel.setLocationId(cityId, true)
                targetViewModel.applySuggestion(suggestion, fromSuggestion)
            }
        }
    }
}
