package app.util

import android.app.Activity
import screen.ScreenDimension

/**
 * Sizes of the screen, as the map screens read them.
 */
object ScreenUtils {

    /** The size in pixels of [activity]'s window. */
    @JvmStatic
    fun getScreenDimension(activity: Activity): ScreenDimension {
        val size = AreaShape.screenSize(activity)
        return ScreenDimension(size.width, size.height)
    }
}
