package app.bridge

import kotlinx.coroutines.CoroutineScope

// Collects the view model's metro state into the fragment.
class MapPolylinesCollector(
    private val fragment: ZonePolygonsFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val f = fragment
        // Mode 3 reads each value as a MetroStateEvent.
        f.viewModel.metroStateFlow.collect(MapUpdateCollector(f, 3))
    }
}
