package x0

import android.content.Context

/**
 * Theme colors of views, as in [colors.ColorUtils].
 */
object ColorUtils {

    /** The theme's window background color. */
    @JvmStatic
    fun defaultBackground(context: Context): Int = colors.ColorUtils.backgroundColor(context)
}
