package app.locality.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleCollectLambda(
    private val viewModel: LocalitySearchFragment,
) {
    suspend operator fun invoke() {
        // Collection restarts on each STARTED and is cancelled on STOPPED; this call suspends
        // until the lifecycle is destroyed.
        viewModel.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LaunchAllLambda(viewModel).invoke(this)
        }
    }
}
