package app.theme.attrs

import android.content.Context
import android.content.res.ColorStateList

/**
 * Theme helpers of the map screens, joining those of [theme.ContextUtils] and [ui.ContextUtils].
 */
object ContextUtils {

    /** The value the theme attribute [attr] resolves to. */
    @JvmStatic
    fun resolveAttribute(context: Context, attr: Int): Int = theme.ContextUtils.resolveAttribute(context, attr)

    /** A color state list of the single [color]. */
    @JvmStatic
    fun toColorStateList(color: Int): ColorStateList = ui.ContextUtils.toColorStateList(color)
}
