package utils

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import androidx.core.view.WindowCompat

/**
 * Lets the screen draw behind the status bar, for full-screen map content: the window stops
 * fitting the system bars and the status bar turns transparent. Undone by [restoreWindow].
 */
fun Activity.prepareWindow() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * Puts the window back after [prepareWindow]: [fitsSystemWindows] makes the content fit the
 * system bars again, and unless [keepTransparentStatusBar] is set the status bar gets the
 * theme's colour back.
 */
fun Activity.restoreWindow(keepTransparentStatusBar: Boolean, fitsSystemWindows: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows)
    if (!keepTransparentStatusBar) {
        val value = TypedValue()
        if (theme.resolveAttribute(android.R.attr.statusBarColor, value, true)) {
            window.statusBarColor = value.data
        }
    }
}
