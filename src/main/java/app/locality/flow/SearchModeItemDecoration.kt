/*
 * Spaces the search-mode grid: outer edges get the full default spacing and gaps between items get
 * half of it, with the grid's span lookup used to find the columns.
 */
package app.locality.flow

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.mivenia.android.core.R

internal class SearchModeItemDecoration(
    private val resources: Resources,
    private val spanCount: Int,
) : RecyclerView.ItemDecoration() {

    private val innerSpacing by lazy { resources.getDimensionPixelSize(R.dimen.default_spacing) / 2 }
    private val edgeSpacing by lazy { resources.getDimensionPixelSize(R.dimen.default_spacing) }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val lookup = (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup
        // Without a GridLayoutManager, every item is treated as span 1 at index 0, so it gets the
        // edge spacing on the left.
        val spanSize = lookup?.getSpanSize(position) ?: 1
        val spanIndex = lookup?.getSpanIndex(position, spanCount) ?: 0

        // Full-span items touch both edges
        val isFullSpan = spanSize == spanCount
        // Only adapter position 0 counts as the first row, so only that item gets the edge spacing
        // on top.
        val firstRow = position == 0
        val firstColumn = isFullSpan || spanIndex == 0
        val lastColumn = isFullSpan || spanIndex == spanCount - 1

        // Example: a default_spacing of 16px gives edges of 16 and inner gaps of 8, and every
        // bottom gets the inner 8.
        outRect.top = if (firstRow) edgeSpacing else getSpacing()
        outRect.bottom = getSpacing()
        outRect.left = if (firstColumn) edgeSpacing else getSpacing()
        outRect.right = if (lastColumn) edgeSpacing else getSpacing()
    }

    fun getSpacing(): Int {
        return innerSpacing
    }

}
