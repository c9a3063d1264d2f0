package app.ui.extensions

import android.view.View
import androidx.annotation.DimenRes

/**
 * The size of the dimension resource [dimenRes] in pixels, read from the view's resources the
 * first time it is used (after the view is built) and kept afterwards.
 */
fun View.lazyViewSize(@DimenRes dimenRes: Int): Lazy<Float> =
    lazy(LazyThreadSafetyMode.NONE) { resources.getDimension(dimenRes) }
