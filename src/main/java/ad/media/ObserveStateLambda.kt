/*
 * Launches two sibling coroutines so the tab and gutter flows are collected at the same time, not
 * one after the other.
 */
package ad.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun ObserveStateLambda(
    scope: CoroutineScope,
    owner: MediaFragment,
) {
    scope.launch {
        TabsFlowCollectLambda(owner)
    }
    scope.launch {
        ItemsFlowCollectLambda(owner)
    }
}
