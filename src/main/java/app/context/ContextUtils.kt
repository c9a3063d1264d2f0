package app.context

import android.content.Context
import com.google.android.material.color.MaterialColors

/** Theme color helpers. */
object ContextUtils {
    /** The theme color [attr] of [context]. */
    @JvmStatic
    fun resolveColorAttr(context: Context, attr: Int): Int = MaterialColors.getColor(context, attr, ContextUtils::class.java.simpleName)
}
