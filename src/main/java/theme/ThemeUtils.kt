package theme

import android.content.Context
import android.util.TypedValue

/**
 * Theme colors of a context.
 */
object ThemeUtils {

    /** The color that the theme attribute [attr] points to. */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return if (typedValue.resourceId != 0 && typedValue.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            context.getColor(typedValue.resourceId)
        } else {
            typedValue.data
        }
    }
}
