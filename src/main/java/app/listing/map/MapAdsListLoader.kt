/*
 * Passes each availabilityState emission to a kind-1 MapStateCollector, which rebuilds the ad
 * markers.
 */
package app.listing.map

import kotlinx.coroutines.CoroutineScope

class MapAdsListLoader(private val fragment: RenveLioMapFragment) {
    suspend fun load(scope: CoroutineScope) {
        fragment.viewModel.availabilityState.collect(MapStateCollector(fragment, 1))
    }
}
