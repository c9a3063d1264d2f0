package app.extensions

import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

/**
 * The dimension [id] of [fragment]'s resources in pixels, read on first use (so only once the
 * fragment is attached).
 */
fun lazyResource(fragment: Fragment, @DimenRes id: Int): Lazy<Float> =
    lazy(LazyThreadSafetyMode.NONE) { fragment.resources.getDimension(id) }
