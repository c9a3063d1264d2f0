/*
 * Snaps carousel items to an edge or the centre and caps fling length. attachToRecyclerView keeps
 * the list whose size calculateScrollDistance needs; findSnapView picks the child whose edge is
 * nearest the matching padded list edge, and calculateDistanceToFinalSnap returns the offset
 * moving it there.
 */
package app.ui.snap

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sign

/**
 * Snaps the items of a carousel to the [gravity] of the list: [Gravity.START] (or TOP) aligns an
 * item's start with the list's, [Gravity.END] (or BOTTOM) its end, and any other value centres it.
 * A fling goes at most [maxFlingDistance] pixels when that is set (a value of 0 or less leaves it
 * unset); otherwise at most [maxFlingSizeFraction] of the list's size.
 */
class CarouselSnapHelper(private val gravity: Int) : LinearSnapHelper() {

    /**
     * Used only when positive: 600 caps each axis of a fling at 600 px, whatever the list's size.
     */
    var maxFlingDistance: Int = -1

    /**
     * Used when maxFlingDistance is not positive: 0.5 on a 1080 px wide horizontal list caps
     * flings at 540 px.
     */
    var maxFlingSizeFraction: Float = 1f

    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray {
        val distances = super.calculateScrollDistance(velocityX, velocityY)
        val list = recyclerView ?: return distances
        val limit = if (maxFlingDistance > 0) {
            maxFlingDistance
        } else {
            val horizontal = list.layoutManager?.canScrollHorizontally() == true
            ((if (horizontal) list.width else list.height) * maxFlingSizeFraction).toInt()
        }
        distances[0] = capped(distances[0], limit)
        distances[1] = capped(distances[1], limit)
        return distances
    }

    /**
     * Keeps the sign: with limit 540, -900 becomes -540 and 300 stays; a limit of 0 stops every
     * fling.
     */
    private fun capped(distance: Int, limit: Int): Int =
        if (abs(distance) > limit) limit * distance.sign else distance

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // A null from the parent becomes no movement on either axis.
        if (isCentered()) return super.calculateDistanceToFinalSnap(layoutManager, targetView) ?: IntArray(2)
        val distances = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            distances[0] = distanceToEdge(targetView, OrientationHelper.createHorizontalHelper(layoutManager))
        }
        if (layoutManager.canScrollVertically()) {
            distances[1] = distanceToEdge(targetView, OrientationHelper.createVerticalHelper(layoutManager))
        }
        return distances
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Layout managers that are not linear fall back to centring whatever the gravity.
        if (isCentered() || layoutManager !is LinearLayoutManager) return super.findSnapView(layoutManager)
        val helper = if (layoutManager.canScrollHorizontally()) {
            OrientationHelper.createHorizontalHelper(layoutManager)
        } else {
            OrientationHelper.createVerticalHelper(layoutManager)
        }
        var closest: View? = null
        var closestDistance = Int.MAX_VALUE
        // No children gives null, so nothing snaps; on equal distances the earlier child wins by
        // the strict comparison.
        for (index in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(index) ?: continue
            val distance = abs(distanceToEdge(child, helper))
            if (distance < closestDistance) {
                closestDistance = distance
                closest = child
            }
        }
        return closest
    }

    /**
     * Gravity is compared exactly, so LEFT, RIGHT or combined flags such as START with
     * CENTER_VERTICAL count as centred.
     */
    private fun isCentered(): Boolean =
        gravity != Gravity.START && gravity != Gravity.TOP && gravity != Gravity.END && gravity != Gravity.BOTTOM

    private fun distanceToEdge(view: View, helper: OrientationHelper): Int =
        if (gravity == Gravity.START || gravity == Gravity.TOP) {
            // Positive when the view's start lies past the padded start: start 120 with 16 padding
            // gives 104 to scroll.
            helper.getDecoratedStart(view) - helper.startAfterPadding
        } else {
            helper.getDecoratedEnd(view) - helper.endAfterPadding
        }
}
