package statusbar

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * Status bar appearance of an activity's window.
 */
object WindowUtils {

    /** Dark status bar icons when [isLight] (for a light background), light icons otherwise. */
    @JvmStatic
    fun setLightStatusBar(isLight: Boolean, activity: Activity) {
        val window = activity.window
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
    }
}
