package uikit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources

/** True when the context lays out right to left. */
fun Context.isRtl(): Boolean = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

/** A color state list of the single color. */
fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

/** [dp] in pixels for the context's display. */
fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/** The drawable [drawableRes]. */
fun Context.drawable(drawableRes: Int): Drawable? = AppCompatResources.getDrawable(this, drawableRes)

/** The color that the theme attribute [attr] points to. */
fun Context.themeColor(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return if (typedValue.resourceId != 0 && typedValue.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
        getColor(typedValue.resourceId)
    } else {
        typedValue.data
    }
}
