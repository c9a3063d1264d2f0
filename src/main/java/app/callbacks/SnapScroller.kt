/*
 * A smooth scroller whose integer type swaps in a centring alignment, slower scroll speeds or
 * start snapping.
 */
package app.callbacks

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapScroller(context: Context?, private val type: Int) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        when (type) {
            // Aligns the view's centre with the box's centre: box 0..100 and view 200..260 give 50
            // - 230 = -180.
            2 -> return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
            else -> return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
        }

    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        when (type) {
            // The result is milliseconds per pixel; at 480 dpi, type 0 gives 150/480 = 0.3125 and
            // type 3 gives about 0.208.
            0 -> return 150f / displayMetrics!!.densityDpi
            3 -> return 100f / displayMetrics!!.densityDpi
            else -> return super.calculateSpeedPerPixel(displayMetrics)
        }
    }

    /**
     * Types 0 and 1 force start alignment for vertical scrolls.
     */
    override fun getVerticalSnapPreference() = when (type) {
        0 -> LinearSmoothScroller.SNAP_TO_START
        1 -> LinearSmoothScroller.SNAP_TO_START
        else -> super.getVerticalSnapPreference()
    }
}
