/*
 * Starts collecting the fragment's five view-model flows while the fragment is at least STARTED.
 * Each flow runs in its own child coroutine, with a ZoneEventCollector whose index selects how its
 * values are handled.
 */
package zone2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartCollectingLambda(
    private val fragment: SelectLocalityFragment,
) : suspend (CoroutineScope) -> Unit {
    /** Launch sites built like a suspend lambda pass a completion, which is not kept. */
    constructor(fragment: SelectLocalityFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle relaunches this block each time the fragment reaches STARTED and
        // cancels it when the fragment falls below that state, so collection stops while the
        // fragment is stopped. invoke suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                fragment.viewModel.routeFlow.collect(ZoneEventCollector(fragment, 0))
            }
            launch {
                fragment.viewModel.queryFlow.collect(ZoneEventCollector(fragment, 1))
            }
            launch {
                fragment.viewModel.errorFlow.collect(ZoneEventCollector(fragment, 2))
            }
            launch {
                fragment.viewModel.visibilityFlow.collect(ZoneEventCollector(fragment, 3))
            }
            launch {
                fragment.viewModel.sheetStateFlow.collect(ZoneEventCollector(fragment, 4))
            }
        }
    }
}
