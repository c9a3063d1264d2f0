package a

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Resource look-ups through [ContextCompat].
 */
object a_2 {
    /** The drawable [id] for [context]'s theme, or null if it cannot be loaded. */
    @JvmStatic
    fun q(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /** The value of the theme attribute [attr] for [context]: a resource id or a colour. */
    @JvmStatic
    fun A(context: Context, attr: Int): Int {
        val value = android.util.TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
