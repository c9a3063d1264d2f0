package theming

import android.content.Context
import android.util.TypedValue

/**
 * Theme colors for places outside the app's screens, such as notifications.
 */
object ColorUtils {

    /** The theme's accent color (colorAccent, which Material themes set to the secondary color). */
    @JvmStatic
    fun resolveAccentColor(context: Context): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorAccent, typedValue, true)
        return if (typedValue.resourceId != 0 && typedValue.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            context.getColor(typedValue.resourceId)
        } else {
            typedValue.data
        }
    }
}
