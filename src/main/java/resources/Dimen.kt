package resources

import androidx.fragment.app.Fragment

/** A dimension of the fragment's resources in pixels, read on first use. */
fun Fragment.dimen(dimenRes: Int): Lazy<Int> =
    lazy(LazyThreadSafetyMode.NONE) { resources.getDimensionPixelSize(dimenRes) }
