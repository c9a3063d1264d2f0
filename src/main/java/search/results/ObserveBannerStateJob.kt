/*
 * Passes every selectionFlow value to a SearchResultsCollector built with 8.
 */
package search.results

class ObserveBannerStateJob(private val fragment: SearchResultsFragment) {
    suspend fun run() { fragment.viewModel.selectionFlow.collect(SearchResultsCollector(fragment, 8)) }
}
