package theme

import android.content.Context
import android.util.TypedValue

/** The color that the theme attribute [attr] points to. */
fun Context.getThemeColor(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return if (typedValue.resourceId != 0 && typedValue.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
        getColor(typedValue.resourceId)
    } else {
        typedValue.data
    }
}

/** The color that the theme attribute [attr] points to in [context]'s theme. */
@JvmName("themeColorOf")
fun getThemeColor(context: Context, attr: Int): Int = context.getThemeColor(attr)

/** The color that the theme attribute [attr] points to, as [ContextUtils.resolveThemeColor] gives it. */
fun Context.resolveThemeColor(attr: Int): Int = ContextUtils.resolveThemeColor(this, attr)
