package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches [LocationRequestLambda] in its own coroutine of the given scope.
 *
 * @param fragment the location fragment passed on to the collector
 */
internal class LocationCollectLambda(
    private val fragment: LocationFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A separate coroutine, so the lifecycle block goes on without waiting for the collection
        // to finish.
        scope.launch(block = LocationRequestLambda(fragment))
    }
}
