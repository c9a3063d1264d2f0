package gallery

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration that adds horizontal spacing around the items of a RecyclerView
 */
internal class SpacingItemDecoration(
    val spacing: Int,
    val mode: Int // 0 = left spacing on every item and right spacing after the last, 1 = right spacing after every item but the last, other = left spacing on every item and right spacing on the last or only one
) : RecyclerView.ItemDecoration()
{
    /**
     * Offsets depend on mode; the last index is itemCount - 1, so with 3 items index 2 is last.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State){
        val currentMode = mode
        val space = spacing

        when (currentMode) {
            0 -> {
                val position = parent.getChildAdapterPosition(view)
                // Modes 0 and 1 require an attached adapter and fail without one.
                val lastIndex = parent.adapter!!.itemCount - 1
                if (position == lastIndex) outRect.right = space
                outRect.left = space
            }
            1 -> {
                val position = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter!!.itemCount - 1
                // With 3 items and spacing 8, items 0 and 1 get right 8 and item 2 gets 0, so
                // spacing sits only between items.
                outRect.right = if (position != itemCount) space else 0
                outRect.left = 0
            }
            else -> {
                super.getItemOffsets(outRect, view, parent, state)

                val position = parent.getChildAdapterPosition(view)
                // Without an adapter the count is 0, so no position counts as last and only left
                // spacing is set.
                val itemCount = parent.adapter?.itemCount ?: 0
                val isFirst = position == 0
                val isLast = position == itemCount - 1

                // A single item, or the last one, gets spacing on both sides; every other item
                // only on the left.
                if (itemCount == 1 || isLast) {
                    outRect.left = space
                    outRect.right = space
                } else if (isFirst) {
                    outRect.left = space
                } else {
                    outRect.left = space
                }
            }
        }
    }
}
