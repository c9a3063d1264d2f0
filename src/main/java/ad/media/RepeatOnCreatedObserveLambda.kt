package ad.media

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Restarts the tab and gutter observers each time the fragment reaches CREATED and cancels them
 * below it.
 */
internal suspend fun RepeatOnCreatedObserveLambda(owner: MediaFragment) {
    owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        ObserveStateLambda(this, owner)
    }
}
