/*
 * Converts dp to pixels and loads drawables for a context.
 */
package ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources

/**
 * Units and drawables of a context.
 */
object ContextUtils {

    /**
     * Scales dp by the display density, so 16 dp is 32 px at density 2, unrounded.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * Loads through AppCompatResources; the result may be null.
     */
    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = AppCompatResources.getDrawable(context, drawableRes)
}
