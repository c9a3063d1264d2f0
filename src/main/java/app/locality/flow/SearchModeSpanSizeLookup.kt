package app.locality.flow

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Spans of the search-mode grid: the first row, the list's header, spans every one of the
 * [spanCount] columns; every other item takes one column.
 */
class SearchModeSpanSizeLookup(
    private val spanCount: Int,
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int = if (position == 0) spanCount else 1
}
