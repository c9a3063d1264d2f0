/*
 * Passes every searchPopupFlow value to a SearchResultsCollector built with 7.
 */
package search.results

class ObserveFilterStateJob(private val fragment: SearchResultsFragment) {
    suspend fun run() {
        val fragment = fragment
        fragment.viewModel.searchPopupFlow.collect(SearchResultsCollector(fragment, 7))
    }
}
