package search.results

/**
 * Starts collection of fourth event flow.
 */

suspend fun SearchResultsFragment.collectFourthFlow() = viewModel.requestsState.pendingRequests.flow.collect(SearchResultsCollector(this, /* Int code */ 5))
