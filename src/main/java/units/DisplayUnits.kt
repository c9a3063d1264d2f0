package units

import android.content.Context
import android.util.TypedValue

/**
 * Conversions of display units.
 */
object DisplayUnits {

    /** [dp] density-independent pixels in pixels for [context]. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
