package gallery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [GalleryCollectLambda] each time the fragment reaches STARTED; the block is
 * cancelled again when the fragment drops below that state.
 *
 * @param fragment the gallery fragment whose lifecycle drives the collection
 */
internal class GalleryStartedLambda(
    private val fragment: GalleryFragment2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the fragment is destroyed, so nothing placed after this call would run
        // while the fragment lives.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, GalleryCollectLambda(fragment))
    }
}
