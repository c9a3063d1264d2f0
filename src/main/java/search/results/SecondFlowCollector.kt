package search.results

/**
 * Starts collection of second event flow.
 */

suspend fun SearchResultsFragment.collectSecondFlow() = viewModel.carouselFlow.flow.collect(SearchResultsCollector(this, /* Int code */ 3))
