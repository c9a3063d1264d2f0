package search.results

import kotlinx.coroutines.coroutineScope

/**
 * Renders the results sheet states (collapsed, expanded, half open, hidden) that switch the screen
 * between the map and the list, through [SearchResultsEventCollector].
 */
class ObserveMapStateJob(private val fragment: SearchResultsFragment) {
    suspend fun run() = coroutineScope { SearchResultsEventCollector(fragment).invoke(this) }
}
