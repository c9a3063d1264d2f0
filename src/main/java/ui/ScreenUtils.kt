package ui

import android.content.res.Resources

/**
 * Measures of the screen that lists size their items by.
 */
object ScreenUtils {

    /**
     * Share of the screen width a carousel item takes: 0.8 on phones, so the next item peeks in
     * at the edge, and 0.4 on screens at least 600 dp wide, where two items fit side by side.
     */
    @JvmStatic
    fun itemWidthRatio(resources: Resources): Float =
        if (resources.configuration.smallestScreenWidthDp >= 600) 0.4f else 0.8f
}
