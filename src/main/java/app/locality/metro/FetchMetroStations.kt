package app.locality.metro

import app.usecase.ErrorState
import app.usecase.Success
import app.logging2.Logger3
import kotlinx.coroutines.flow.update

/**
 * Fetches metro stations for [localityId] and writes them into [MetroSearchViewModel.searchState]
 * as [CityStateModel.polylineList].
 */
internal class FetchMetroStations(
    private val viewModel: MetroSearchViewModel,
    private val localityId: String,
) {
    /** Executes the fetch and state update. Logs errors on failure. */
    suspend operator fun invoke() {
        // On failure only the error is logged and searchState keeps its previous polylineList, so
        // callers see stale data rather than an empty list.
        when (val result = viewModel.preferencesStore.fetchStations(localityId)) {
            is ErrorState -> Logger3.logException("MetroViewModel", result.exception)
            is app.usecase.Success -> viewModel.searchState.update { it.copy(polylineList = result.value) }
        }
    }
}
