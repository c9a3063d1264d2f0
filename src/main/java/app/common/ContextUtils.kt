package app.common

import android.content.Context
import android.content.res.ColorStateList
import com.google.android.material.color.MaterialColors

/** Theme color helpers. */
object ContextUtils {
    /** The theme color [attr] of [context]. */
    @JvmStatic
    fun getColorFromAttr(context: Context, attr: Int): Int = MaterialColors.getColor(context, attr, ContextUtils::class.java.simpleName)

    /** A color state list of the single [color]. */
    @JvmStatic
    fun toColorStateList(color: Int): ColorStateList = ColorStateList.valueOf(color)
}
