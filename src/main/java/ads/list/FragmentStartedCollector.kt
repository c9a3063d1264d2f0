package ads.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Events are only handled while the fragment is at least STARTED, so none reach a stopped screen.
 */
internal suspend fun CoroutineScope.fragmentStarted(fragment: CollectionsFragment) {
    // Bound to the fragment's own lifecycle, not the view lifecycle
    val fragmentLifecycle = fragment
    val starterBlock: suspend CoroutineScope.() -> Unit = { fragmentEvent(fragment) }
    fragmentLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, starterBlock)
}
