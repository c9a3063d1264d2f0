package viewutils

import android.view.View

/** A dimension of the view's resources in pixels, read on first use. */
fun View.resDimen(dimenRes: Int): Lazy<Int> =
    lazy(LazyThreadSafetyMode.NONE) { resources.getDimensionPixelSize(dimenRes) }
