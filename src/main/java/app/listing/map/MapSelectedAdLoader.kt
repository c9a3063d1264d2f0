/*
 * Passes selectedAdState emissions to a kind-2 MapStateCollector, which shows or hides the ad
 * card.
 */
package app.listing.map

import kotlinx.coroutines.CoroutineScope

class MapSelectedAdLoader(private val fragment: RenveLioMapFragment) {
    suspend fun load(scope: CoroutineScope) {
        fragment.viewModel.selectedAdState.collect(MapStateCollector(fragment, 2))
    }
}
