package app.intent

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Navigation between the app's activities.
 */
object ActivityIntents {

    /**
     * Leaves [activity] back to the screen that opened it, running its exit transition first when
     * it has one.
     */
    @JvmStatic
    fun navigateBack(activity: Activity) {
        ActivityCompat.finishAfterTransition(activity)
    }
}
