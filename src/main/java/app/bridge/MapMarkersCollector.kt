package app.bridge

import kotlinx.coroutines.CoroutineScope

// Collects the view model's errors into the fragment.
class MapMarkersCollector(
    private val fragment: ZonePolygonsFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val f = fragment
        // Mode 2 reads each value as an ErrorMessage.
        f.viewModel.errorFlow.collect(MapUpdateCollector(f, 2))
    }
}
