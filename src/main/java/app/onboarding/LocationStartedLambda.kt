package app.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [LocationCollectLambda] each time the fragment reaches RESUMED; the block is
 * cancelled again when the fragment drops below that state.
 *
 * @param fragment the location fragment whose lifecycle drives the collection
 */
internal class LocationStartedLambda(
    private val fragment: LocationFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection runs only while the fragment is RESUMED, so no state is handled while it is
        // merely started or paused.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, LocationCollectLambda(fragment))
    }
}
