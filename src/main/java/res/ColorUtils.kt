package res

import android.view.View

/**
 * Resource lookups of views.
 */
object ColorUtils {

    /** A dimension in pixels, read from the view's resources on first use. */
    @JvmStatic
    fun lazyDimension(view: View, dimenRes: Int): Lazy<Int> =
        lazy(LazyThreadSafetyMode.NONE) { view.resources.getDimensionPixelSize(dimenRes) }
}
