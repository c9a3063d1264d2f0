/*
 * Gives every list item start_end_spacing on both sides, except that the first item gets no left
 * offset and the last gets no right offset.
 */
package agency.detail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import it.mivenia.android.R

class SpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val isFirst = (position == 0)
        val isLast = (position == parent.adapter?.itemCount?.dec())

        val startEndSpacing = parent.context.resources.getDimensionPixelSize(R.dimen.start_end_spacing)
        // With three items and spacing s, the offsets are (0,s), (s,s) and (s,0), so neighbouring
        // items sit 2s apart.
        outRect.left = if (isFirst) 0 else startEndSpacing
        outRect.right = if (isLast) 0 else startEndSpacing
    }

    companion object {
        val INSTANCE = SpacingDecoration()
    }
}
