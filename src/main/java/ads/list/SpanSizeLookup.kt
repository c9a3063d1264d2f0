package ads.list

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Gives every item the same number of columns.
 */
class SpanSizeLookup(private val spanSize: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = spanSize
}
