/*
 * Runs ObserveFormLambda for the fragment in a child coroutine of the scope it receives.
 */
package app.advertiser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCollectLambda(val owner: ComposeHostFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            ObserveFormLambda(owner).invoke()
        }
    }
}
