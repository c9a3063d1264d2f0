/*
 * Sets item spacing for a horizontal list of booking dates (caseIndex 0) or for a grid of time
 * slots (any other index), using the fragment's adapters to find the last item. The isRtl flag
 * swaps the left and right offsets so the spacing follows the layout direction.
 */
package telviro

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Item spacing for the booking dates list (case 0) and the time slots grid (other cases).
 */
class SpacingItemDecoration(
    val fragment: TelviRoFragment,
    val spacing: Int,
    val isRtl: Boolean,
    val caseIndex: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (caseIndex) {
            0 -> {
                val position = parent.getChildAdapterPosition(view)
                val isLast = position == fragment.bookingDateAdapter.items.size - 1
                // With spacing 8, the first date gets 16 at its start and 8 at its end, middle
                // dates get 0 and 8, and the last date gets 0 and 16. A list with one date gets 16
                // on both sides.
                val startSpacing = if (position == 0) spacing * 2 else 0
                val endSpacing = if (isLast) spacing * 2 else spacing
                if (isRtl) {
                    outRect.right = startSpacing
                    outRect.left = endSpacing
                } else {
                    outRect.right = endSpacing
                    outRect.left = startSpacing
                }
            }
            else -> {
                val position = parent.getChildAdapterPosition(view)
                // Layout managers other than GridLayoutManager receive no offsets at all.
                if (parent.layoutManager is GridLayoutManager) {
                    val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
                    val hasEvenSpanCount = spanCount % 2 == 0
                    val isLast = position == fragment.timeSlotsAdapter.items.size - 1
                    val isEvenPosition = position % 2 == 0
                    // Every grid cell gets the bottom spacing, including the cells of the last
                    // row.
                    outRect.bottom = spacing
                    if (hasEvenSpanCount) {
                        // With 2 spans, even positions get the end-side spacing and odd positions
                        // get 0. With 4 spans, every cell gets it. In both cases the last item
                        // gets 0. The offset goes on the right in LTR and on the left in RTL.
                        val sideSpacing =
                            if (spanCount > 2 && !isLast || spanCount == 2 && isEvenPosition && !isLast) spacing else 0
                        if (isRtl) {
                            outRect.left = sideSpacing
                        } else {
                            outRect.right = sideSpacing
                        }
                    } else if (position % spanCount == 1) {
                        outRect.right = spacing
                        outRect.left = spacing
                    }
                }
            }
        }
    }
}
