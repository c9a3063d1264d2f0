/*
 * Collects the fragment view model's route flow into a ViewStateCollector, suspending until the
 * flow completes or the coroutine is cancelled.
 */
package app.fragment

import app.dispatch.ViewStateCollector
import app.main.RouteViewModel

suspend fun MessagesObserverCoroutine(composeFragment: ComposeFragment) {
    val viewModel: RouteViewModel = composeFragment.viewModel
    val collector = ViewStateCollector(composeFragment, 19)
    viewModel.routeFlow.collect(collector)
}
