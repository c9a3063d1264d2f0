package theme

import android.content.Context

/** The color that the theme attribute [attr] points to, as [ContextUtils.resolveColor] gives it. */
fun Context.resolveColor(attr: Int): Int = ContextUtils.resolveColor(this, attr)
