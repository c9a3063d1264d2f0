package gallery

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every gallery item [bottomSpacing] below it and adds [sideSpacing] on the side
 * where a single-span item sits next to another single-span item.
 *
 * @param bottomSpacing the number of pixels to apply as bottom margin
 * @param sideSpacing the number of pixels to apply as horizontal margin
 */
internal class GalleryItemDecoration(
    private val bottomSpacing: Int,
    private val sideSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val gridLayoutManager = parent.getLayoutManager() as GridLayoutManager
        // At position 0 this asks about -1, which the lookup answers with 0, so the first item
        // gets no left space.
        val previousSpan = gridLayoutManager.spanSizeLookup.getSpanSize(position - 1)
        val currentSpan = gridLayoutManager.spanSizeLookup.getSpanSize(position)
        val nextSpan = gridLayoutManager.spanSizeLookup.getSpanSize(position + 1)
        // Space goes only between two single-span items. For spans 2,1,1,2, the first 1 gets right
        // space and the second 1 gets left space.
        val hasRightSpace = currentSpan == 1 && nextSpan == 1
        val hasLeftSpace = currentSpan == 1 && previousSpan == 1
        // The bottom spacing applies to every item, whatever its span.
        outRect.bottom = bottomSpacing

        if (hasRightSpace) {
            outRect.right = sideSpacing
        }
        if (hasLeftSpace) {
            outRect.left = sideSpacing
        }
    }
}
