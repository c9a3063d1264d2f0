package app.bridge

import kotlinx.coroutines.CoroutineScope

// Collects the view model's loading state into the fragment.
class MapRefreshCollector(
    private val fragment: ZonePolygonsFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val f = fragment
        // Mode 1 reads each value as a Boolean for the refresh spinner.
        f.viewModel.loadingFlow.collect(MapUpdateCollector(f, 1))
    }
}
