package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/**
 * Context helpers that work the same on every API level.
 */
object ContextUtils {

    /** The drawable [drawableRes], or null when it cannot be loaded. */
    @JvmStatic
    fun getDrawableCompat(context: Context, drawableRes: Int): Drawable? = AppCompatResources.getDrawable(context, drawableRes)
}
