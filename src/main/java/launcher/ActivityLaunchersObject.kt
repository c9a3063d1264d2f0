package launcher

import android.content.Context
import androidx.activity.result.ActivityResultLauncher

/**
 * [launchSafely] for callers that reach it through an object.
 */
object ActivityLaunchers {
    /**
     * Launches [launcher] with [input]; when no activity can take it, the failure is logged under
     * [context] instead of crashing the screen.
     */
    @JvmStatic
    fun <I> launch(launcher: ActivityResultLauncher<I>, input: I, context: Context) {
        launchSafely(launcher, input, context)
    }
}
