package theming

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue

/**
 * The value of the theme attribute [attr]: the color for a color attribute, the resource id for a
 * style or other reference.
 */
fun Context.resolveAttr(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

/** A color state list of the single color. */
fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)
