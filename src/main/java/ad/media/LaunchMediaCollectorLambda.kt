/*
 * Starts one coroutine in the given scope that collects the activity's UI state until that scope
 * is cancelled.
 */
package ad.media

import it.mivenia.android.media.presentation.MediaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun LaunchMediaCollectorLambda(
    scope: CoroutineScope,
    activity: MediaActivity,
) {
    scope.launch {
        MediaActivityLoadLambda(activity)
    }
}
