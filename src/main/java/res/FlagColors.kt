package res

import android.content.Context
import extensions.getThemeColor

/**
 * The background of a listing's visibility flag (e.g. "Top", "Premium") when the flag names no
 * "bgColor" of its own: the theme's primary color.
 */
fun Context.defaultFlagColor(): Int = getThemeColor(android.R.attr.colorPrimary)
