package units

import android.content.Context

/**
 * Unit conversions for view code: pixel sizes and map coordinates.
 */
object DimensUtils {

    /** [dp] density-independent pixels in whole pixels on this screen. */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = dimens.DimensUtils.dpToPx(dp, context)

    /** A latitude or longitude written as a decimal number; 0 when the ad has none. */
    @JvmStatic
    fun parseCoordinate(value: String?): Double = value?.toDouble() ?: 0.0
}
