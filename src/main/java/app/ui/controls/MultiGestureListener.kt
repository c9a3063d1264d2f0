/*
 * Handles gestures for one of two targets, chosen by constructor. For a ListingViewMap, the first
 * upward scroll after each touch-down opens the item at the controller's current position, and a
 * single tap cycles the pressed state and calls onAdClicked. For an ItemTouchHelper, a long press
 * may pass the touched holder to the helper's m. The other callbacks fall back to the default
 * behavior.
 */
package app.ui.controls

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import app.mapsearch.MapListingsController
import chat.getPositionOrNull
import it.mivenia.android.widget.ListingViewMap

class MultiGestureListener private constructor(
    private val kind: Int,
    private val target: Any,
    private var scrollTriggered: Boolean,
) : GestureDetector.SimpleOnGestureListener() {
    constructor(map: ListingViewMap) : this(0, map, false)
    constructor(itemTouchHelper: ItemTouchHelper) : this(1, itemTouchHelper, true)

    override fun onDown(event: MotionEvent): Boolean = when (kind) {
        // Clears the flag on every down, so each gesture can trigger the swipe-up at most once.
        0 -> { scrollTriggered = false; true }
        else -> true
    }

    override fun onLongPress(event: MotionEvent) {
        when (kind) {
            1 -> {
                // For this kind the flag is set true at construction and nothing clears it, so
                // this check always passes.
                if (scrollTriggered) {
                    val helper = target as ItemTouchHelper
                    val child = helper.h(event)
                    if (child != null) {
                        val holder = helper.C.O(child)
                        // Continues only when a holder exists, hasDragFlag accepts it, and the
                        // event's first pointer id equals the helper's w.
                        if (holder != null && helper.x.hasDragFlag(helper.C, holder) && event.getPointerId(0) == helper.w) {
                            val pi = event.findPointerIndex(helper.w)
                            helper.o = event.getX(pi); helper.p = event.getY(pi)
                            helper.t = 0.0f; helper.s = 0.0f
                            if (helper.x.isLongPressDragEnabled) helper.m(holder, 2)
                        }
                    }
                }
            }
            else -> super.onLongPress(event)
        }
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = when (kind) {
        0 -> {
            // A positive distanceY means the finger moved up since the last event.
            if (distanceY > 0.0f && !scrollTriggered) {
                scrollTriggered = true
                val listener = (target as ListingViewMap).onSwipeUpListener
                if (listener != null) {
                    listener as MapListingsController
                    // Every link must be present: the position, the item at it, and the listener.
                    // If any is missing, nothing opens, and the flag still stays set until the
                    // next down.
                    val index = getPositionOrNull(listener)
                    if (index != null) {
                        val i = index.toInt()
                        val adapter = listener.adapter
                        val item = adapter.getItemOrNull(i)
                        if (item != null) {
                            adapter.onItemClick.invoke(item)
                        }
                    }
                }
            }
            // Kind 0 always reports the scroll as consumed.
            true
        }
        else -> super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean = when (kind) {
        0 -> {
            val map = target as ListingViewMap
            map.binding.root.setPressed(true); map.binding.root.setPressed(false)
            map.onAdClicked(null, 0)
            true
        }
        else -> super.onSingleTapUp(event)
    }
}
