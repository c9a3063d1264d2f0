/*
 * Hands each routeFlow navigation action to SearchEffectCollector, which carries it out.
 */
package search.results

class ObserveEffectsJob(private val fragment: SearchResultsFragment) {
    suspend fun run() = fragment.viewModel.routeFlow.collect(SearchEffectCollector(fragment = fragment))
}
