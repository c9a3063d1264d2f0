package contextutil

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/**
 * Context helpers: configuration and drawables.
 */
object ContextUtils {

    @JvmStatic
    fun getConfiguration(context: Context): Configuration = context.resources.configuration

    /** The drawable [drawableRes], or null when it cannot be loaded. */
    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = AppCompatResources.getDrawable(context, drawableRes)
}
