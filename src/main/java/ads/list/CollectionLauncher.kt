/*
 * Launches a StateCollector for the owning dialog in whatever scope the caller supplies.
 */
package ads.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollectionLauncher(private val owner: AdsCollectionDialog) {
    fun launchIn(value: CoroutineScope) {
        value.launch { StateCollector(owner).invoke() }
    }
}
