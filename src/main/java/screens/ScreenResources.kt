package screens

import android.content.Context

/**
 * Screen facts that requests carry: the display density and size of the given context.
 */
class ScreenResources(
    @JvmField val context: Context,
    @JvmField val variant: Int
) {
    val density: Float
        get() = context.resources.displayMetrics.density

    val widthPixels: Int
        get() = context.resources.displayMetrics.widthPixels

    val heightPixels: Int
        get() = context.resources.displayMetrics.heightPixels
}
