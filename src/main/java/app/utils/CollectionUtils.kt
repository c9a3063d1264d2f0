package app.utils

import android.content.Context
import android.util.TypedValue

/**
 * Theme lookups of the list items.
 */
object CollectionUtils {

    /**
     * The resource id of the theme's selectable item background (the ripple a tappable row
     * shows), or 0 when the theme defines none.
     */
    @JvmStatic
    fun selectableBackground(context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)) value.resourceId else 0
    }
}
