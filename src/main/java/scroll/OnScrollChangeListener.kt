package scroll

import androidx.core.widget.NestedScrollView

/** Told when a nested scroll view scrolls sideways, with the new horizontal position. */
interface OnScrollChangeListener {
    fun onScrollChanged(nsv: NestedScrollView?, scrollX: Int)
}
