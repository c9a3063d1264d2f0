package app.ui.resources

import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * A dimension of the fragment's resources as a pixel offset, read once on first use of the
 * returned [Lazy] (the fragment must be attached by then). The property itself is the [Lazy], so
 * callers read it through `.value`.
 */
fun Fragment.extraDimensionPixelOffset(@DimenRes id: Int): ReadOnlyProperty<Any?, Lazy<Int>> {
    val offset = lazy { resources.getDimensionPixelOffset(id) }
    return ReadOnlyProperty { _, _ -> offset }
}
