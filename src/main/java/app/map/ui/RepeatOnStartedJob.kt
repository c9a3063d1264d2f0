/*
 * Runs all four map collectors while the fragment is at least STARTED. repeatOnLifecycle cancels
 * them when it stops and launches them again on the next start.
 */
package app.map.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun repeatOnStarted(fragment: DrawOnMapFragment) {
    val state = Lifecycle.State.STARTED
    val block: suspend CoroutineScope.() -> Unit = {
        mapCollectionLaunch(this, fragment)
    }
    fragment.repeatOnLifecycle(state, block)
}
