/*
 * Draws a divider under each visible row of a RecyclerView, but not under the first or the last
 * adapter item. It does this by overriding the vertical drawing pass of DividerDecoration. Each
 * line is inset by dividerSize beyond the list's left and right padding.
 */
package app.callbacks

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.DividerDecoration

class BottomDividerDecoration(
    context: Context,
    orientation: Int,
) : DividerDecoration(context, orientation) {
    override fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft + dividerSize
        val right = parent.width - parent.paddingRight - dividerSize
        // While no adapter is attached, nothing is drawn, because the last position cannot be
        // known.
        val adapter = parent.adapter ?: return

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val isFirst = position == 0
            val isLast = position == adapter.itemCount - 1
            // For example, with 5 items only positions 1, 2 and 3 get a divider.
            if (!isFirst && !isLast) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The line starts just below the child's bottom margin and is dividerHeight tall.
                val top = child.bottom + params.bottomMargin
                val bottom = top + dividerHeight
                divider?.run {
                    setBounds(left, top, right, bottom)
                }
                divider?.draw(canvas)
            }
        }
    }
}
