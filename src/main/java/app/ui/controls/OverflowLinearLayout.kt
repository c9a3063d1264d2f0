/*
 * Row layout that can drop trailing children which do not fit. When overflow is enabled, each
 * measure pass sums the children's widths plus end margins and removes views from the end until
 * the sum fits the width the layout measured for itself. Removed children are gone from the layout
 * and are not put back.
 */
package app.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.get

abstract class OverflowLinearLayout(context: Context, attrs: AttributeSet?, defStyle: Int) :
    LinearLayout(context, attrs, defStyle) {
    /**
     * Set while children are being removed; when it stays true, later measure passes skip the
     * check.
     */
    var overflowing = false
    var isOverflowEnabled = false

    /** Same as [isOverflowEnabled]. */
    var overflowEnabled: Boolean
        get() = isOverflowEnabled
        /**
         * The JVM name keeps this setter apart from isOverflowEnabled's setter, which would
         * otherwise have the same name.
         */
        @JvmName("setOverflowEnabledValue") set(value) {
            isOverflowEnabled = value
        }

    // Removes trailing children while the summed child widths exceed the measured width.
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        if (overflowing || isOverflowEnabled.not()) {
            return
        }

        var measuredWidth = 0
        children.forEach { child ->
            child.measure(widthSpec, heightSpec)
            // Each child is measured with this layout's own specs; only the end margin counts, not
            // the start margin.
            measuredWidth += (child.measuredWidth + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0))
        }
        // The width that super.onMeasure gave this layout; the local sum has the same name.
        val allowedWidth = this.measuredWidth
        if (measuredWidth > allowedWidth) {
            overflowing = true
            // With room for 300 and three children of 120, the sum is 360: the last child is
            // removed, leaving 240, and the next step fits, clears the flag and stops.
            for (i in childCount - 1 downTo 0) {
                val child = this[i]
                val childWidth = child.measuredWidth + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
                if (measuredWidth <= allowedWidth) {
                    overflowing = false
                    break
                }
                measuredWidth -= childWidth
                removeViewAt(i)
            }
        }
    }
}
