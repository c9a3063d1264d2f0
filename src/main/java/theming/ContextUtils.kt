package theming

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Theme colors, drawables and configuration of a context.
 */
object ContextUtils {

    @JvmStatic
    fun getConfiguration(context: Context): Configuration = context.resources.configuration

    @JvmStatic
    fun getDrawableCompat(context: Context, drawableRes: Int): Drawable? = AppCompatResources.getDrawable(context, drawableRes)

    /** The color that the theme attribute [attr] points to. */
    @JvmStatic
    fun resolveColorAttr(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return if (typedValue.resourceId != 0 && typedValue.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            context.getColor(typedValue.resourceId)
        } else {
            typedValue.data
        }
    }

    /** A tinted copy of the drawable, or null for no drawable. */
    @JvmStatic
    fun tint(drawable: Drawable?, color: Int): Drawable? {
        if (drawable == null) return null
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }
}
