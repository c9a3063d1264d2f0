package res

import android.view.View

/** A dimension of the view's resources in pixels, read on first use. */
fun View.bindDimen(dimenRes: Int): Lazy<Int> =
    lazy(LazyThreadSafetyMode.NONE) { resources.getDimensionPixelSize(dimenRes) }
