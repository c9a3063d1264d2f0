package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Loads drawables from resources, vector drawables included on every API level.
 */
object DrawableLoader {

    /** The drawable [resId] for [context]'s theme; null if it cannot be loaded. */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? =
        AppCompatResources.getDrawable(context, resId)
}
