package gallery

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ReferenceDispatcher

/**
 * RecyclerView scroll listener that tracks the currently visible image tag
 * and notifies the UI when the visible group changes.
 *
 * While [pendingLabel] is set, tag change callbacks are suppressed until
 * the scroll reaches that tag.
 */
internal class GalleryScrollListener(
    private val onLabelChanged: ReferenceDispatcher,
) : RecyclerView.OnScrollListener() {
    /**
     * Tag of the first visible item, recorded even when it is null so that repeated null positions
     * exit early.
     */
    private var lastLabel: String? = null
    var pendingLabel: String? = null
    @JvmField var isScrolling = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Any non-idle state, dragging or settling, counts as scrolling.
        isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE

        // Clear the pending label once scrolling stops or the pending label is already the last one seen
        if (lastLabel == pendingLabel || !isScrolling) {
            pendingLabel = null
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The casts assume this listener is only attached to a grid backed by GalleryGridAdapter
        // and GridLayoutManager.
        val adapter = recyclerView.adapter as GalleryGridAdapter
        val layoutManager = recyclerView.layoutManager as GridLayoutManager

        val firstIndex = layoutManager.findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition can return NO_POSITION (-1) on an empty list, so there is
        // nothing to track in that case.
        if (firstIndex == RecyclerView.NO_POSITION) return
        val image = adapter.items[firstIndex]
        val visibleLabel = image.tag

        // Early exit if the visible label hasn't changed from the last processed one
        if (visibleLabel == lastLabel) return

        // Read before lastLabel changes so the comparison below uses the label requested at the
        // time of this scroll.
        val pendingTag = pendingLabel
        lastLabel = visibleLabel

        // Untagged images update lastLabel but never notify the UI.
        if (visibleLabel == null) return

        if (visibleLabel == pendingTag) {
            // We have reached the requested tag. Clear lock and notify UI.
            pendingLabel = null
            onLabelChanged(visibleLabel)
            return
        }

        // 🔹 Case 2: Still moving toward a pending tag — ignore intermediate sections
        if (pendingTag != null) return

        // 🔹 Case 3: Standard manual scroll — notify UI of the new section
        onLabelChanged(visibleLabel)
    }
}
