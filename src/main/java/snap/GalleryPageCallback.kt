package snap

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the items of a list to one edge, chosen by [gravity]: START or END for horizontal lists
 * (swapped in right-to-left layouts), TOP or BOTTOM for vertical ones. Any other gravity snaps to
 * the centre like [LinearSnapHelper].
 */
open class GalleryPageCallback(val gravity: Int) : LinearSnapHelper() {

    /** When true, the last item snaps too once it is fully visible, instead of staying free. */
    var snapLastItem = false

    /** Same as [snapLastItem]. */
    var canScrollVerticallyWidget: Boolean
        get() = snapLastItem
        set(value) {
            snapLastItem = value
        }

    private var isRtl = false
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    /** Same as [attachToRecyclerView]. */
    fun attach(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            isRtl = recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL
        }
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        if (!snapsToEdge(layoutManager)) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView) ?: IntArray(2)
        }
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = horizontalHelper(layoutManager)
            out[0] = if (snapsToStart()) distanceToStart(targetView, helper) else distanceToEnd(targetView, helper)
        }
        if (layoutManager.canScrollVertically()) {
            val helper = verticalHelper(layoutManager)
            out[1] = if (snapsToStart()) distanceToStart(targetView, helper) else distanceToEnd(targetView, helper)
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager || !snapsToEdge(layoutManager)) {
            return super.findSnapView(layoutManager)
        }
        val helper = if (layoutManager.canScrollHorizontally()) {
            horizontalHelper(layoutManager)
        } else {
            verticalHelper(layoutManager)
        }
        return if (snapsToStart()) findStartView(layoutManager, helper) else findEndView(layoutManager, helper)
    }

    private fun snapsToEdge(layoutManager: RecyclerView.LayoutManager): Boolean =
        if (layoutManager.canScrollHorizontally()) {
            gravity == Gravity.START || gravity == Gravity.END
        } else {
            gravity == Gravity.TOP || gravity == Gravity.BOTTOM
        }

    // In right-to-left layouts the start of a horizontal list is its right edge.
    private fun snapsToStart(): Boolean = when (gravity) {
        Gravity.START -> !isRtl
        Gravity.END -> isRtl
        Gravity.TOP -> true
        else -> false
    }

    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int =
        helper.getDecoratedStart(targetView) - helper.startAfterPadding

    private fun distanceToEnd(targetView: View, helper: OrientationHelper): Int =
        helper.getDecoratedEnd(targetView) - helper.endAfterPadding

    /**
     * The first visible item when more than half of it shows, else the next one. Once the last
     * item is fully visible nothing snaps, unless [snapLastItem] is set.
     */
    private fun findStartView(layoutManager: LinearLayoutManager, helper: OrientationHelper): View? {
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstPosition == RecyclerView.NO_POSITION) return null
        val child = layoutManager.findViewByPosition(firstPosition) ?: return null
        val lastIsVisible =
            layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
        val visibleShare = (helper.getDecoratedEnd(child) - helper.startAfterPadding).toFloat() /
            helper.getDecoratedMeasurement(child)
        return when {
            lastIsVisible && snapLastItem -> layoutManager.findViewByPosition(layoutManager.itemCount - 1)
            lastIsVisible -> null
            visibleShare > 0.5f -> child
            else -> layoutManager.findViewByPosition(firstPosition + 1)
        }
    }

    /**
     * The last visible item when more than half of it shows, else the one before. Once the first
     * item is fully visible nothing snaps, unless [snapLastItem] is set.
     */
    private fun findEndView(layoutManager: LinearLayoutManager, helper: OrientationHelper): View? {
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        if (lastPosition == RecyclerView.NO_POSITION) return null
        val child = layoutManager.findViewByPosition(lastPosition) ?: return null
        val firstIsVisible = layoutManager.findFirstCompletelyVisibleItemPosition() == 0
        val visibleShare = (helper.endAfterPadding - helper.getDecoratedStart(child)).toFloat() /
            helper.getDecoratedMeasurement(child)
        return when {
            firstIsVisible && snapLastItem -> layoutManager.findViewByPosition(0)
            firstIsVisible -> null
            visibleShare > 0.5f -> child
            else -> layoutManager.findViewByPosition(lastPosition - 1)
        }
    }

    private fun verticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        val helper = verticalHelper
        if (helper != null && helper.layoutManager === layoutManager) return helper
        return OrientationHelper.createVerticalHelper(layoutManager).also { verticalHelper = it }
    }

    private fun horizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        val helper = horizontalHelper
        if (helper != null && helper.layoutManager === layoutManager) return helper
        return OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }
    }
}
