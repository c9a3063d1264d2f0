/*
 * Collects the fragment view model's events into a ViewStateCollector with kind 11 until the
 * coroutine is cancelled.
 */
package ads.list

import app.dispatch.ViewStateCollector
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fragmentLoad(fragment: CollectionsFragment) {
    val fragmentState = fragment.viewModel
    val eventCollector = ViewStateCollector(fragment, 11)
    fragmentState.events.collect(eventCollector)
}
