/*
 * Passes routeFlow emissions to a kind-0 MapStateCollector, which opens ad detail for image
 * actions.
 */
package app.listing.map

import kotlinx.coroutines.CoroutineScope

class MapAdsLoader(private val fragment: RenveLioMapFragment) {
    suspend fun load(scope: CoroutineScope) {
        fragment.viewModel.routeFlow.collect(MapStateCollector(fragment, 0))
    }
}
