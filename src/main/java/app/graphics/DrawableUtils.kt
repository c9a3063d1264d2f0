package app.graphics

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** Drawable helpers. */
object DrawableUtils {
    /** The drawable resource [resId], or null. */
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    /** A tinted copy of [drawable] in [color]. */
    @JvmStatic
    fun tint(drawable: Drawable?, color: Int): Drawable? =
        drawable?.let { DrawableCompat.wrap(it.mutate()).apply { DrawableCompat.setTint(this, color) } }
}
