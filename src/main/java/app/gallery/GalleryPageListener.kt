package app.gallery

import androidx.viewpager2.widget.ViewPager2
import app.pager.PageChangeCallback
import app.ref.ObjectRef
import it.mivenia.android.media.image.ImageGalleryView
import it.mivenia.android.widget.GalleryCounterView

/**
 * Keeps a looping gallery pager on its middle copy of the items and forwards the
 * selected position to the gallery view.
 */
class GalleryPageListener(
    val countListener: GalleryAdapter,
    val pager: ViewPager2,
    val binding: ObjectRef
) : PageChangeCallback() {

    /**
     * -1 means no page has been selected yet, so neither wrap branch matches before the first
     * selection.
     */
    var currentPosition: Int = -1 // last selected position

    override fun onPageScrollStateChanged(state: Int) {
        // The jump waits for IDLE so it does not interrupt a running scroll or fling.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            when (currentPosition) {
                0 -> {
                    // Reached the first item: jump back to the middle copy without animation
                    pager.setCurrentItem(countListener.items.size, false)
                }
                // With n items the adapter has 2n+1 pages, so 2n is the last page. For example,
                // with n = 3 the pages are 0 to 6, and both 0 and 6 jump to page 3.
                2 * countListener.items.size -> {
                    // Reached the last item: jump back to the middle copy without animation
                    pager.setCurrentItem(countListener.items.size, false)
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        currentPosition = position // Record the current position

        // Map the looped position back to an index of the item list
        val adjustedPosition = position.rem(countListener.items.size)
        val galleryView = binding.value as ImageGalleryView
        (galleryView.binding.galleryCounter as GalleryCounterView).setCurrentIndex(adjustedPosition)
        galleryView.onPageChangeListener?.onPageChanged(adjustedPosition)
    }
}
