package imagegallery

import androidx.viewpager2.widget.ViewPager2
import it.mivenia.android.media.image.ImageGalleryView

/**
 * The page callback of an image gallery that does not loop: each page selected is shown on the
 * gallery's counter and told to its page change listener. The same as type 0 of
 * [app.gallery.CallbackDispatcher], kept apart so the gallery view does not wait on that
 * dispatcher's other types.
 */
class CallbackDispatcher(
    private val galleryView: ImageGalleryView,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        galleryView.binding.filterButton.setCurrentPosition(position)
        galleryView.onPageChangeListener?.onPageChanged(position)
    }
}
