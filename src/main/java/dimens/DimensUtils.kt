package dimens

import android.content.Context
import android.util.TypedValue

/**
 * Unit conversions for view code.
 */
object DimensUtils {

    /** [dp] density-independent pixels in whole pixels on this screen. */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
