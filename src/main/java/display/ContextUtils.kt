package display

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue

/**
 * Screen helpers: units and screen size.
 */
object ContextUtils {

    /** [dp] density-independent pixels in pixels on this screen. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** Large and bigger screens count as large (tablets). */
    @JvmStatic
    fun isLargeScreen(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
}
