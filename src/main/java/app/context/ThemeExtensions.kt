package app.context

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * The theme's value for [attr]: the color itself for a color, otherwise the resource it refers
 * to (a style, a font...); 0 when the theme does not set it.
 */
fun Context.resolveAttribute(attr: Int): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return 0
    return if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
        value.data
    } else {
        value.resourceId
    }
}

/** The drawable resource [resId]. */
fun Context.loadDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(this, resId)

/** A tinted copy of [drawable] in [color]. */
fun tint(drawable: Drawable?, color: Int): Drawable? =
    drawable?.let { DrawableCompat.wrap(it.mutate()).apply { DrawableCompat.setTint(this, color) } }
