/*
 * Static helpers that read drawables, theme colors and color state lists from a context for Java
 * callers.
 */
package ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources

/**
 * Theme colors and drawables of a context.
 */
object ContextUtils {

    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = AppCompatResources.getDrawable(context, drawableRes)

    /** The color that the theme attribute [attr] points to. */
    @JvmStatic
    fun getThemeColor(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        // A color resource the attribute points to is looked up by id; an inline color sits packed
        // in data, and an attribute the theme lacks yields 0.
        return if (typedValue.resourceId != 0 && typedValue.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            context.getColor(typedValue.resourceId)
        } else {
            typedValue.data
        }
    }

    @JvmStatic
    fun toColorStateList(color: Int): ColorStateList = ColorStateList.valueOf(color)
}
