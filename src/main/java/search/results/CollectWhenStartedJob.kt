/*
 * Runs the observers only while the fragment is STARTED, relaunching them on each start and
 * cancelling them when it stops.
 */
package search.results

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class CollectWhenStartedJob(private val fragment: SearchResultsFragment) {
    suspend fun run() {
        val fragment = fragment
        fragment.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            { LaunchObserversJob(fragment = fragment).run(this) }
        )
    }
}
