package ad.media

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import it.mivenia.android.media.presentation.MediaActivity

/**
 * Starts the UI state collector each time the activity reaches CREATED and cancels it when the
 * activity drops below that state.
 */
internal suspend fun RepeatOnCreatedLambda(activity: MediaActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        LaunchMediaCollectorLambda(this, activity)
    }
}
