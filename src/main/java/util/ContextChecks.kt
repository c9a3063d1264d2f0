package util

import android.content.Context

/** True for builds marked debuggable in the manifest. */
fun isDebuggable(context: Context): Boolean = ContextUtils.isDebuggable(context)

/** The color that the theme attribute [attr] points to. */
fun Context.getColorFromAttr(attr: Int): Int = ContextUtils.getColorFromAttr(this, attr)
