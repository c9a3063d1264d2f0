package colors

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import android.util.TypedValue

/**
 * The theme's window background color.
 */
fun resolveBackgroundColor(context: Context): Int = ColorUtils.backgroundColor(context)

/**
 * The theme's window background color.
 */
fun Context.themeBackgroundColor(): Int = ColorUtils.backgroundColor(this)

/**
 * The theme's window background color.
 */
fun Context.getBackgroundColor(): Int = ColorUtils.backgroundColor(this)

/**
 * The theme's primary text color (android:textColorPrimary); for a color list, its default
 * color.
 */
fun Context.getDefaultTextColor(): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
    return if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
        typedValue.data
    } else {
        AppCompatResources.getColorStateList(this, typedValue.resourceId)!!.defaultColor
    }
}
