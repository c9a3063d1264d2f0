package app.locality.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleCollectLambda(
    private val viewModel: LocalitySearchFragment,
) : suspend (CoroutineScope) -> Unit {
    /** As a launch block; the second argument is the unused completion slot of that block. */
    constructor(viewModel: LocalitySearchFragment, completion: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Collection restarts on each STARTED and is cancelled on STOPPED; this call suspends
        // until the lifecycle is destroyed.
        viewModel.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LaunchAllLambda(viewModel).invoke(this)
        }
    }
}
