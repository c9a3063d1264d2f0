package theme

import android.content.Context
import android.util.TypedValue

/**
 * Theme attribute lookups.
 */
object ContextUtils {

    /** A dimension attribute in pixels, or the attribute's raw data for other kinds. */
    @JvmStatic
    fun resolveAttribute(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return if (typedValue.type == TypedValue.TYPE_DIMENSION) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
        } else {
            typedValue.data
        }
    }

    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int = resolveThemeColor(context, attr)

    /** The color that the theme attribute [attr] points to. */
    @JvmStatic
    fun resolveThemeColor(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return if (typedValue.resourceId != 0 && typedValue.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            context.getColor(typedValue.resourceId)
        } else {
            typedValue.data
        }
    }
}
