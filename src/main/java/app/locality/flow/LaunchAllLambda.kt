/*
 * Starts the initial load, state rendering and search-state collection as three sibling coroutines
 * in the given scope, returning without waiting for them.
 */
package app.locality.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchAllLambda(
    private val viewModel: LocalitySearchFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch { InitialLoadLambda(viewModel).invoke() }
        scope.launch { ObserveSearchesLambda(viewModel).invoke() }
        scope.launch { SearchStateCollector(viewModel).invoke() }
    }
}
