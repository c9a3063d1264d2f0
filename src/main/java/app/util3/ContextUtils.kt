package app.util3

import android.content.Context
import android.content.Intent

/**
 * Context helpers of the locality screens, joining those of [util.ContextUtils] and
 * [app.utils.ContextUtils].
 */
object ContextUtils {

    /** The color the theme attribute [attr] resolves to. */
    @JvmStatic
    fun getColorFromAttr(context: Context, attr: Int): Int = util.ContextUtils.getColorFromAttr(context, attr)

    /** The color the theme attribute [attr] resolves to; the same as [getColorFromAttr]. */
    @JvmStatic
    fun getColor(context: Context, attr: Int): Int = getColorFromAttr(context, attr)

    /** An intent opening the system settings page of this app. */
    @JvmStatic
    fun appSettingsIntent(context: Context): Intent = app.utils.ContextUtils.appSettingsIntent(context)
}
