package gallery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/** Runs the gallery collection while [fragment] is at least [Lifecycle.State.STARTED]. */
internal suspend fun collectWhileStarted(fragment: GalleryFragment) {
    // Collection is cancelled when the view drops below STARTED and restarted on the next start.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectLambda(fragment)
    }
}
