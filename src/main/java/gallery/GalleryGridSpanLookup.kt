package gallery

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Takes each item's span size from the [GalleryImage] at that position of the
 * [GalleryGridAdapter], or 0 when there is no item there.
 *
 * @param recyclerView The RecyclerView whose adapter provides GalleryImage items
 */
internal class GalleryGridSpanLookup(
    private val recyclerView: RecyclerView,
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // Throws ClassCastException if the adapter is not a GalleryGridAdapter, and
        // NullPointerException if no adapter is attached yet.
        val adapter = recyclerView.adapter as GalleryGridAdapter
        // Out-of-range positions, such as -1 or the count, give 0, so the decoration can ask about
        // neighbours at either end.
        val galleryItem = adapter.items.getOrNull(position) as GalleryImage?
        return galleryItem?.spanSize ?: 0
    }
}
