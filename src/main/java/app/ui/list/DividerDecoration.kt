/*
 * Draws a divider drawable between the rows of a RecyclerView. orientation is fixed at 1, so
 * getItemOffsets reserves the divider height below each item, and onDraw goes through
 * drawVertical. drawVertical paints the divider into that space under each child except the
 * adapter's last item. The horizontal branches instead reserve the drawable's width beside each
 * item, on the left side in right-to-left layouts, and draw a divider to the right of every child.
 * The thickness is the cached_height dimension unless cachedHeight is -1, in which case the
 * drawable's intrinsic height is used.
 */
package app.ui.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import contextutil.ContextUtils
import it.mivenia.android.R
import numberutil.DimensUtils
import resutil.ChannelFactory

open class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    protected val divider: Drawable?
    val orientation: Int
    /**
     * -1 means no fixed thickness, so getDividerHeight falls back to the drawable's intrinsic
     * height.
     */
    private var cachedHeight: Int = -1
    /**
     * Inset applied at both ends of every divider; it stays 0 with the one-argument constructor.
     */
    protected var dividerSize: Int

    init {
        this.divider = ContextUtils.getDrawable(context, R.drawable.divider)
        this.orientation = 1
        this.dividerSize = 0
        cachedHeight = context.resources.getDimensionPixelSize(R.dimen.cached_height)
    }

    /**
     * Insets dividers by the compound_drawable_padding dimension at both ends.
     */
    constructor(context: Context, size: Int) : this(context) {
        dividerSize = context.resources.getDimensionPixelSize(R.dimen.compound_drawable_padding)
    }

    internal open fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // With width 1080, no padding and dividerSize 16, the divider spans from 16 to 1064.
        val left = parent.paddingLeft + dividerSize
        val right = parent.width - parent.paddingRight - dividerSize
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val adapter = parent.adapter
            if (adapter != null) {
                val position = parent.getChildAdapterPosition(child)
                // Skips the adapter's last item so nothing is drawn after the final row; a child
                // whose position is -1 (NO_POSITION) still gets a divider.
                if (position != adapter.itemCount - 1) {
                    drawDividerBelow(canvas, child, left, right)
                }
            } else drawDividerBelow(canvas, child, left, right)
        }
    }

    private fun drawDividerBelow(canvas: Canvas, child: View, left: Int, right: Int) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        // Starts below the child's bottom margin, so the divider fills the space that
        // getItemOffsets reserves under it.
        val top = child.bottom + params.bottomMargin
        val bottom = top + getDividerHeight()
        // With a null drawable nothing is drawn, but the cached height is still reserved.
        divider?.setBounds(left, top, right, bottom)
        divider?.draw(canvas)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == 1) {
            outRect.set(0, 0, 0, getDividerHeight())
            return
        }
        view.resources.let { if (ChannelFactory.isRightToLeft(it)) outRect.set(DimensUtils.orZero(divider?.intrinsicWidth), 0, 0, 0) else outRect.set(0, 0, DimensUtils.orZero(divider?.intrinsicWidth), 0) }
    }

    /** The divider's thickness, as [getDividerHeight] gives it. */
    protected val dividerHeight: Int
        @JvmName("dividerHeight") get() = getDividerHeight()

    private fun getDividerHeight(): Int {
        return if (cachedHeight != -1) cachedHeight else DimensUtils.orZero(divider?.intrinsicHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == 1) { drawVertical(c, parent); return }
        // This branch draws a divider after every child, the last one included.
        val top = parent.paddingTop + dividerSize
        val bottom = parent.height - parent.paddingBottom - dividerSize
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.right + params.rightMargin
            val right = left + getDividerHeight()
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }
    }
}
