/*
 * Each time the fragment reaches STARTED, this starts result collection, which is cancelled when
 * the lifecycle drops below STARTED.
 */
package app.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun RepeatOnStartedLambda(
    fragment: PickerFragment
) = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
    LaunchCollectLambda(scope = this, fragment = fragment)
}
