package app.dimens

import android.content.Context

/**
 * Unit conversions and counts for view code.
 */
object DimensUtils {

    /** [dp] density-independent pixels in whole pixels on this screen. */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = dimens.DimensUtils.dpToPx(dp, context)

    /** A count to show, where an unknown count counts as none. */
    @JvmStatic
    fun count(value: Int?): Int = value ?: 0
}
