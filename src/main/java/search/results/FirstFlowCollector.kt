package search.results

/**
 * Starts collection of first event flow.
 */

suspend fun SearchResultsFragment.collectFirstFlow() = viewModel.filterSummaryFlow.flow.collect(SearchResultsCollector(this, /* Int code */ 2))
