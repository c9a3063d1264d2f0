package ads.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid of spanCount columns: the start and end paddings are shared out across the
 * columns so that every column gets the same width, each item gets the top and bottom paddings,
 * and the items of the last row also get marginBottom.
 */
class ItemSpacingDecoration(
    private val paddingStart: Int,
    private val paddingEnd: Int,
    private val paddingTop: Int,
    private val paddingBottom: Int,
    private val marginBottom: Int,
    private val spanCount: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val column = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex ?: (position % spanCount)
        outRect.left = paddingStart * (spanCount - column) / spanCount
        outRect.right = paddingEnd * (column + 1) / spanCount
        outRect.top = paddingTop
        outRect.bottom = paddingBottom
        val itemCount = state.itemCount
        val lastRowStart = itemCount - 1 - (itemCount - 1) % spanCount
        if (position >= lastRowStart) {
            outRect.bottom += marginBottom
        }
    }
}
