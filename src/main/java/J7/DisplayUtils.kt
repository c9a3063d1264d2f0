package J7

import android.content.Context
import android.util.TypedValue

/** Conversions between density-independent pixels and screen pixels. */
object DisplayUtils {

    /** [dp] density-independent pixels in screen pixels for the display of [context]. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}
