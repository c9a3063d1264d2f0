/*
 * Starts the list collector and the carousel collector as two sibling coroutines in the given
 * scope, so they run concurrently and are cancelled together.
 */
package app.locality.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollectorLaunchCoroutine(val fragment: SearchModeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = ListCollectorCoroutine(fragment))
        scope.launch(block = SecondaryCollectorCoroutine(fragment))
    }
}
