package theme

import android.content.Context

/** The theme's accent color, used to tint notifications. */
fun Context.colorFor(): Int = getThemeColor(android.R.attr.colorAccent)

/** The theme's window background color. */
fun resolveBackgroundColor(context: Context): Int = context.getThemeColor(android.R.attr.colorBackground)
