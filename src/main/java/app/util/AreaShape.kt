package app.util

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size

/**
 * Sizes of the screen area an activity draws in.
 */
object AreaShape {

    /** The size in pixels of [activity]'s window: the whole screen for a full-screen activity. */
    @JvmStatic
    fun screenSize(activity: Activity): Size =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = activity.windowManager.currentWindowMetrics.bounds
            Size(bounds.width(), bounds.height())
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getRealMetrics(metrics)
            Size(metrics.widthPixels, metrics.heightPixels)
        }
}
