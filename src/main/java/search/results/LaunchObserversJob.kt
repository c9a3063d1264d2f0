/*
 * Starts ten concurrent child coroutines in the given scope, one per observer job, each collecting
 * into its own collector. run returns as soon as all ten are launched. The children run until they
 * finish or the scope is cancelled, which under CollectWhenStartedJob happens when the fragment
 * drops below STARTED.
 */
package search.results

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchObserversJob(private val fragment: SearchResultsFragment) {
    suspend fun run(launch: CoroutineScope) {
        val fragment = fragment
        launch.launch { ObserveBannerStateJob(fragment = fragment).run() }
        launch.launch { ObserveMapStateJob(fragment = fragment).run() }
        launch.launch { FirstFlowCollector(fragment = fragment).run() }
        launch.launch { SecondFlowCollector(fragment = fragment).run() }
        launch.launch { ThirdFlowCollector(fragment = fragment).run() }
        launch.launch { FourthFlowCollector(fragment = fragment).run() }
        launch.launch { ObserveHeaderStateJob(fragment = fragment).run() }
        launch.launch { ObserveFilterStateJob(fragment = fragment).run() }
        launch.launch { SearchResultsSaveCollector(fragment = fragment).run() }
        launch.launch { ObserveEffectsJob(fragment = fragment).run() }
    }
}
