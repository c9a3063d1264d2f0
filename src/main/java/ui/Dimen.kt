package ui

import android.view.View

/** A dimension of the view's resources in pixels, read on first use. */
fun View.dimen(dimenRes: Int): Lazy<Int> =
    lazy(LazyThreadSafetyMode.NONE) { resources.getDimensionPixelSize(dimenRes) }
