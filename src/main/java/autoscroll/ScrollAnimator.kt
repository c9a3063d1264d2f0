package autoscroll

import android.view.View
import android.widget.ListView

/**
 * Scrolls [listView] by code while a drag rests near its edge; [targetView] gets the touch events
 * and the frame callbacks. The scrolling itself runs as app.callbacks2.DispatchRunnable type 1.
 */
class ScrollAnimator(
    @JvmField val targetView: View,
    @JvmField val listView: ListView,
) {
    @JvmField
    val state = ScrollAnimatorState(500, 500)

    /** Whether the scroll loop runs. */
    @JvmField
    var animating = false

    /** Whether the next frame restarts the ramp. */
    @JvmField
    var needsReset = false

    /** Whether the next frame first cancels the view's own touch handling. */
    @JvmField
    var needsCancel = false

    /** Whether the list can still scroll the way the ramp moves it. */
    fun shouldAnimate(): Boolean {
        val direction = state.deltaY
        return direction != 0f && listView.canScrollList(if (direction > 0f) 1 else -1)
    }
}
