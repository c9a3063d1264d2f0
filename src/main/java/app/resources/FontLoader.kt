package app.resources

import android.content.res.Resources

/** Font settings of the device as the screens size their content by them. */
object FontLoader {

    /** The share of the screen width a card of a home carousel takes ([ui.ScreenUtils.itemWidthRatio]). */
    @JvmStatic
    fun scale(resources: Resources): Float = ui.ScreenUtils.itemWidthRatio(resources)
}
