/*
 * Passes every viewLocationFlow value to a SearchResultsCollector built with 6.
 */
package search.results

class ObserveHeaderStateJob(private val fragment: SearchResultsFragment) {
    suspend fun run() {
        val fragment = fragment
        fragment.viewModel.viewLocationFlow.collect(SearchResultsCollector(fragment, 6))
    }
}
