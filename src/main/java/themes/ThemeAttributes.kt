package themes

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue

/** A color state list of the single color. */
fun colorStateListOf(color: Int): ColorStateList = ColorStateList.valueOf(color)

/**
 * The value of the theme attribute [attr]: the color for a color attribute, the resource id for a
 * style or other reference.
 */
fun Context.resolveThemeAttribute(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}
