/*
 * Runs the two state collectors only while the fragment is at least STARTED, cancelling them below
 * that state and restarting them each time the fragment returns to it.
 */
package app.locality.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleCollectCoroutine(val fragment: SearchModeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = Lifecycle.State.STARTED
        fragment.repeatOnLifecycle(state, CollectorLaunchCoroutine(fragment))
    }
}
