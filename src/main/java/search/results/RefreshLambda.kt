/*
 * Reloads the current search's results, using the count of ads already loaded as the offset.
 */
package search.results

import kotlinx.coroutines.CoroutineScope

internal class RefreshLambda(
    private val viewModel: SearchResultsViewModel,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        viewModel.loadSearchResults(
            viewModel.getCurrentSearch(),
            viewModel.loadedAdCount,
        )
    }
}
