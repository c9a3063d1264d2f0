package search.results

class SearchResultsEventCollector(val fragment: SearchResultsFragment) : suspend (Yl.C_2) -> Unit {
    override suspend fun invoke(scope: Yl.C_2) {
        val companion = SearchResultsFragment.Companion
        val viewModel = fragment.viewModel
        // Case 0 renders bottom sheet states, so this flow must emit ChipFiltersUiState2 values.
        val collector = SearchResultsCollector(fragment, 0)
        (viewModel.messageFlow.a as bm.C0).c(collector)
    }
}
