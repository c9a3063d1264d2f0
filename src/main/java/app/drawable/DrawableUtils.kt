package app.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** Drawable helpers. */
object DrawableUtils {
    /** The drawable resource [resId], or null. */
    @JvmStatic
    fun getDrawableOrNull(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    /** A copy of [drawable] tinted with [color]. */
    @JvmStatic
    fun tintDrawable(drawable: Drawable?, color: Int): Drawable? =
        drawable?.let { DrawableCompat.wrap(it.mutate()).apply { DrawableCompat.setTint(this, color) } }
}
