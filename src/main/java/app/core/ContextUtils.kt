package app.core

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** Activity and drawable helpers. */
object ContextUtils {
    @JvmStatic
    fun startActivity(context: Context, intent: Intent) = context.startActivity(intent)

    /** The drawable resource [resId], or null. */
    @JvmStatic
    fun getDrawableCompat(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    /** A tinted copy of [drawable] in [color]. */
    @JvmStatic
    fun tint(drawable: Drawable?, color: Int): Drawable? =
        drawable?.let { DrawableCompat.wrap(it.mutate()).apply { DrawableCompat.setTint(this, color) } }
}
