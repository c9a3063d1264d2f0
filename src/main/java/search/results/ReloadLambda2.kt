package search.results

import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the current search from offset 0, dropping any paging progress.
 */
internal class ReloadLambda2(
    private val viewModel: SearchResultsViewModel,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        viewModel.loadSearchResults(viewModel.getCurrentSearch(), 0)
    }
}
