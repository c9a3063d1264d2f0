/*
 * Collects the view model's messageFlow with a case-0 SearchResultsCollector, so each emission
 * goes through that collector's bottom sheet handling.
 */
package search.results

class SearchResultsEventCollector(val fragment: SearchResultsFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val companion = SearchResultsFragment.Companion
        val viewModel = fragment.viewModel
        val collector = SearchResultsCollector(fragment, 0)
        (viewModel.messageFlow.a as bm.C0).c(collector)
    }
}
