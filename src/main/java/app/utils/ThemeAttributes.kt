package app.utils

import android.content.Context

/**
 * The value of the theme attribute [attr] in this context: a color for color attributes, the
 * resource id for a style or other reference. Same as [ContextUtils.resolveThemeAttribute].
 */
fun Context.resolveThemeAttribute(attr: Int): Int = ContextUtils.resolveThemeAttribute(this, attr)
