/*
 * Reports the position of a RecyclerView's snapped item to onPositionChanged, once on the first
 * scroll and then each time scrolling stops.
 */
package app.helpers

import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.d
import androidx.recyclerview.widget.RecyclerView

class ScrollPositionListener(val snapHelper: SnapHelper, val onPositionChanged: Function1<Int, Any?>) : RecyclerView.OnScrollListener() {
    /**
     * -1 means no position has been reported yet; onScrolled does work only while it is -1.
     */
    var currentPosition = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val position: Int
        super.onScrolled(recyclerView, dx, dy)
        if (currentPosition != -1) {
            return
        }
        val layoutManager = recyclerView.layoutManager
        if (layoutManager == null) {
            position = -1
        } else {
            // When the snap helper gives no view, the last item counts, so with 5 items the
            // position is 4. A missing layout manager gives -1, which is never reported while the
            // stored value is also -1.
            val snapView = snapHelper.d(layoutManager)
            position = if (snapView == null) {
                layoutManager.itemCount - 1
            } else {
                layoutManager.getPosition(snapView)
            }
        }
        notifyPositionChanged(position)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
        val position: Int
        // State 0 is RecyclerView's idle state, so the position is only checked once a scroll has
        // stopped.
        if (state == 0) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager == null) {
                position = -1
            } else {
                val snapView = snapHelper.d(layoutManager)
                position = if (snapView == null) {
                    layoutManager.itemCount - 1
                } else {
                    layoutManager.getPosition(snapView)
                }
            }
            notifyPositionChanged(position)
        }
    }

    /**
     * Calls back only when newPosition differs from the stored one, then stores it, so repeated
     * reports of the same item are dropped.
     */
    fun notifyPositionChanged(newPosition: Int) {
        if (this.currentPosition == newPosition) return
        val routeName = this.onPositionChanged
        val d1 = this.currentPosition
        if (d1 == -1) {
            routeName.invoke(newPosition)
        } else if (d1 != -1) {
            routeName.invoke(newPosition)
        }
        this.currentPosition = newPosition
    }
}
