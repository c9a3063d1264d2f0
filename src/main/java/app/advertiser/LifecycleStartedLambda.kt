/*
 * Restarts form collection each time the fragment's lifecycle reaches STARTED and cancels it when
 * the lifecycle drops below that, through repeatOnLifecycle.
 */
package app.advertiser

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleStartedLambda(val owner: ComposeHostFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = Lifecycle.State.STARTED
        val lambda = LaunchCollectLambda(owner)
        owner.repeatOnLifecycle(state, lambda)
    }
}
