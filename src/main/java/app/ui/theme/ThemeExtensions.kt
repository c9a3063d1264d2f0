package app.ui.theme

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** The color that the theme attribute [attr] gives; a color list gives its default color. */
fun Context.getThemeAttrColor(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
        typedValue.data
    } else {
        ContextCompat.getColor(this, typedValue.resourceId)
    }
}
