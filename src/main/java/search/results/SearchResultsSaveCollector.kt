package search.results

class SearchResultsSaveCollector(val fragment: SearchResultsFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val companion = SearchResultsFragment.Companion
        val viewModel = fragment.viewModel
        // Case 1 renders search feedback, so this flow must emit SearchFeedbackState values.
        val collector = SearchResultsCollector(fragment, 1)
        (viewModel.savedSearchStatusFlow.a as bm.C0).c(collector)
    }

    /** Collects in a scope of its own, for callers that start it as a job. */
    suspend fun run() = kotlinx.coroutines.coroutineScope { invoke(this) }
}
