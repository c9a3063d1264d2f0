/*
 * Launches fragmentLoad as a child of the calling scope.
 */
package ads.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.fragmentEvent(fragment: CollectionsFragment) {
    launch { fragmentLoad(fragment) }
}
