package app.bridge

import kotlinx.coroutines.CoroutineScope

// Collects the view model's camera events into the fragment.
class MapInitCollector(
    private val fragment: ZonePolygonsFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val f = fragment
        // Mode 0 reads each value as a CameraEvent.
        f.viewModel.mapUpdateFlow.collect(MapUpdateCollector(f, 0))
    }
}
