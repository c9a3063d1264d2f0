/*
 * Launches ObserveStateLambda as a child of the given scope and returns without waiting for it.
 */
package ads.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartObservingLambda(val owner: AdsListContainerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = ObserveStateLambda(owner))
    }
}
