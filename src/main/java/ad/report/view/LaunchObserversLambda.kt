/*
 * Starts four coroutines in the given scope, each collecting one flow of the fragment's view model
 * into a ReportUiCollector.
 */
package ad.report.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches one collector per view-model flow of the report fragment. */
internal class LaunchObserversLambda(
    private val scope: CoroutineScope,
    private val fragment: ReportImageFragment,
) {
    /**
     * Each collector's number selects its branch in ReportUiCollector.emit, so the flow paired
     * with each number here must match that branch.
     */
    fun launchObservers() {
        scope.launch {
            fragment.viewModel.routeFlow.collect(ReportUiCollector(fragment, 0))
        }

        scope.launch {
            fragment.viewModel.reasonFlow.collect(ReportUiCollector(fragment, 1))
        }

        scope.launch {
            fragment.viewModel.state.collect(ReportUiCollector(fragment, 2))
        }

        scope.launch {
            fragment.viewModel.uiState.collect(ReportUiCollector(fragment, 3))
        }
    }
}
