/*
 * Starts five concurrent coroutines in the given scope, each collecting one view-model flow into
 * an EditSearchEventCollector whose kind matches that flow. Cancelling the scope stops all five.
 */
package app.savesearch

import Yl.CoroutineScope
import Yl.launch

class StartObserversLambda(
    val fragment: SaveSearchBottomSheet
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {

        // Each flow gets its own launch because collect suspends while the flow is active. A
        // single sequential loop would never reach the later flows.
        coroutineScope.launch {
            val vm = fragment.viewModel
            val collector = EditSearchEventCollector(fragment, 1)
            vm.searchNameState.collect(collector)
        }

        coroutineScope.launch {
            val vm = fragment.viewModel
            val collector = EditSearchEventCollector(fragment, 2)
            vm.locationPreviewState.collect(collector)
        }

        coroutineScope.launch {
            val vm = fragment.viewModel
            val collector = EditSearchEventCollector(fragment, 3)
            vm.alertsState.collect(collector)
        }

        coroutineScope.launch {
            val vm = fragment.viewModel
            val collector = EditSearchEventCollector(fragment, 4)
            vm.activeSearchState.collect(collector)
        }

        coroutineScope.launch {
            val collector = EditSearchEventCollector(fragment, 0)
            fragment.viewModel.navigationEvents.collect(collector)
        }
    }
}
