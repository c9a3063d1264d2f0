/*
 * Places children left to right and starts a new row when the next child would pass the available
 * width. GONE children are left out. onMeasure finds a single lineHeight, the tallest child plus
 * its vertical spacing, and stores it. onLayout then uses that value as the step between every
 * row, so onLayout depends on a prior measure pass. Every child must carry CellLayoutParams.
 */
package app.widget2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

class FlowLayout(context: Context, attrs: AttributeSet?, defStyle: Int) : ViewGroup(context, attrs, defStyle) {

    @JvmField
    var lineHeight: Int = 0

    override fun onMeasure(w: Int, h: Int) {
        val widthMode = MeasureSpec.getMode(w)
        // With no width limit no wrap point exists, so the children stay on one row and the view
        // is as wide as that row.
        val widthSize = if (widthMode == MeasureSpec.UNSPECIFIED) View.MEASURED_SIZE_MASK else MeasureSpec.getSize(w)

        // Available width excludes the horizontal padding. Each child is measured against this
        // value with AT_MOST.
        var widthRestriction = widthSize - this.paddingLeft - this.paddingRight
        val heightRestriction = MeasureSpec.getSize(h) - this.paddingTop - this.paddingBottom

        var x = this.paddingLeft
        var y = this.paddingTop
        var lineHeight = 0

        // Children are limited in height only when the parent gives an AT_MOST height. In every
        // other mode they measure unconstrained.
        val childHeightSpec = if (MeasureSpec.getMode(h) == MeasureSpec.AT_MOST) {
            MeasureSpec.makeMeasureSpec(heightRestriction, MeasureSpec.AT_MOST)
        } else {
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        }

        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {

                val lp = child.layoutParams as CellLayoutParams
                val childWidthSpec = MeasureSpec.makeMeasureSpec(widthRestriction, MeasureSpec.AT_MOST)
                child.measure(childWidthSpec, childHeightSpec)
                val childWidth = child.measuredWidth

                // lineHeight is the maximum over all children, not per row, so every row gets the
                // same height. For example, heights 20 and 40 with spacing 4 give 44 for each row.
                lineHeight = max(lineHeight, child.measuredHeight + lp.verticalSpacing)
                // Wrap example with no padding and zero spacing, width 100: children of 60 and 50
                // give x = 60, then 60 + 50 > 100, so the second child starts a new row.
                if (x + childWidth > widthRestriction) {
                    x = this.paddingLeft
                    y += lineHeight
                }
                x += childWidth + lp.horizontalSpacing
            }
        }

        this.lineHeight = lineHeight
        // With no width limit, the measured width is the final x, which includes the last child's
        // horizontal spacing.
        if (widthMode == MeasureSpec.UNSPECIFIED) widthRestriction = x

        if (MeasureSpec.getMode(h) == MeasureSpec.UNSPECIFIED) {
            this.setMeasuredDimension(widthRestriction, y + lineHeight)
        } else if (MeasureSpec.getMode(h) == MeasureSpec.AT_MOST) {
            val nextY = y + lineHeight
            // AT_MOST height is the content height capped at the limit. For example, content 150
            // with a limit of 120 measures 120.
            this.setMeasuredDimension(widthRestriction, if (nextY < heightRestriction) nextY else heightRestriction)
        } else {
            this.setMeasuredDimension(widthRestriction, heightRestriction)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Wrap decisions here use the full view width r - l.
        val insideWidth = r - l
        var x = paddingLeft
        var y = paddingTop

        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {

                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight

                val lp = child.layoutParams as CellLayoutParams
                if (x + childWidth > insideWidth) {
                    x = paddingLeft
                    y += lineHeight
                }

                child.layout(x, y, x + childWidth, y + childHeight)
                x += childWidth + lp.horizontalSpacing
            }
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        // Default params have zero spacing in both directions.
        return CellLayoutParams(0, 0)
    }

    override fun checkLayoutParams(p: LayoutParams): Boolean {
        // The casts in onMeasure and onLayout rely on each child having CellLayoutParams.
        return p is CellLayoutParams
    }

}
