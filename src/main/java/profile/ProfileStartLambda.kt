/*
 * Runs five concurrent collectors that feed profile state, events and routes into the fragment
 * while it is started.
 */
package profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class ProfileStartLambda(private val fragment: ProfileFragment) {
    suspend fun start() {
        // repeatOnLifecycle cancels these collectors below STARTED, relaunches them on each
        // restart, and suspends until destruction.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { SecondStateCollector(fragment).collect() }
            launch { fragment.viewModel.eventFlow.flow.collect(ProfileEventCollector(fragment, 4)) }
            launch { ThirdStateCollector(fragment).collect() }
            launch { FirstStateCollector(fragment).collect() }
            launch { fragment.viewModel.routeFlow.collect(ProfileEventCollector(fragment, 3)) }
        }
    }
}
