package search.results

/**
 * Starts collection of third event flow.
 */

suspend fun SearchResultsFragment.collectThirdFlow() = viewModel.cameraFlow.flow.collect(SearchResultsCollector(this, /* Int code */ 4))
