package app.locality.metro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] each time the fragment's view reaches STARTED and cancels it when the view stops,
 * so the work follows the view's lifecycle rather than the fragment's.
 */
internal suspend fun MetroSelectFragment.repeatOnStarted(block: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
