package gallery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches each gallery collector in its own coroutine of the given scope, so that
 * one collector does not hold up the others.
 *
 * @param fragment the gallery fragment handed to every collector
 */
internal class GalleryCollectLambda(
    private val fragment: GalleryFragment2,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each collector gets its own child coroutine because collecting a flow suspends until it
     * ends; called in sequence, the second would never start.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = FirstTabCollector(fragment))
        scope.launch(block = SecondTabCollector(fragment))
        scope.launch(block = SecondResumeCollector(fragment))
        scope.launch(block = ResumeCollector(fragment))
    }
}
