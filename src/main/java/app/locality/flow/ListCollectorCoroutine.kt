/*
 * Collects the view model's list state into the fragment through StateCollector variant 0, the
 * branch that handles list states.
 */
package app.locality.flow

import kotlinx.coroutines.CoroutineScope

class ListCollectorCoroutine(val fragment: SearchModeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.listState.collect(StateCollector(fragment, 0))
    }
}
