package insets

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi

/**
 * Whether a window's content is laid out inside the system bars, on the versions that have a call
 * for it.
 */
object DecorFitsCompat {

    /** Android 11 (API 30) and later: the window's own setting. */
    @RequiresApi(Build.VERSION_CODES.R)
    @JvmStatic
    fun setApi30(window: Window, decorFitsSystemWindows: Boolean) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    }

    /**
     * Android 15 (API 35) and later, where apps are drawn edge to edge: the window's setting,
     * with the navigation bar contrast enforced only when the content fits inside the bars.
     */
    @RequiresApi(35)
    @JvmStatic
    fun setApi35(window: Window, decorFitsSystemWindows: Boolean) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
        window.isNavigationBarContrastEnforced = decorFitsSystemWindows
    }
}
