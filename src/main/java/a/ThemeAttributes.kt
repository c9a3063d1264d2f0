package a

import android.content.Context
import android.util.TypedValue

/**
 * The value a theme attribute resolves to in this context's theme, following references.
 */
fun Context.resolveAttribute(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.data
}

/**
 * Same as resolveAttribute, for callers that name the theme.
 */
fun Context.resolveThemeAttribute(attr: Int): Int = resolveAttribute(attr)
