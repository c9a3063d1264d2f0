package adlist

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Column spans of the saved ads grid: every ad takes one column, so the grid shows as many ads a
 * row as it has columns. [kind] 0 is the saved ads grid, the only one.
 */
class AdsSpanSizeLookup(private val kind: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = 1
}
