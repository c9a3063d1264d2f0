package display

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * Window set-up shared by activities.
 */
object WindowStyle {
    /**
     * Lets the activity's content draw behind the status and navigation bars.
     */
    @JvmStatic
    fun makeEdgeToEdge(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }
}
