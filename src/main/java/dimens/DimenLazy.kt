package dimens

import android.view.View

/**
 * The dimension [dimenRes] of this view in whole pixels, read on first use.
 */
fun View.dimenLazy(dimenRes: Int): Lazy<Int> =
    lazy(LazyThreadSafetyMode.NONE) { resources.getDimensionPixelSize(dimenRes) }
