package app.ui.controls

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import it.mivenia.android.widget.ListingViewMap

/**
 * Makes the image gallery of a map listing card move one image at a time. While
 * [isPagingEnabled] is false a fling is left to the list and no image is snapped to.
 */
class GalleryTabConfigurator(private val listingView: ListingViewMap) : PagerSnapHelper() {

    var isPagingEnabled: Boolean = true

    /** Starts snapping the images of [recyclerView]. */
    fun attach(recyclerView: RecyclerView) {
        attachToRecyclerView(recyclerView)
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int,
    ): Int = if (isPagingEnabled) {
        super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
    } else {
        RecyclerView.NO_POSITION
    }

    // The snap view is still found (the gallery counter reads it); it is only not scrolled to.
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? =
        if (isPagingEnabled) super.calculateDistanceToFinalSnap(layoutManager, targetView) else intArrayOf(0, 0)
}
