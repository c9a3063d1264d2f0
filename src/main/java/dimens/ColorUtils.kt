package dimens

import android.view.View

/**
 * View resource helpers under the name the ad detail map section imports.
 */
object ColorUtils {
    /** The dimension [dimenRes] of [view] in whole pixels, read on first use. */
    @JvmStatic
    fun dimenLazy(view: View, dimenRes: Int): Lazy<Int> = view.dimenLazy(dimenRes)
}
