package gallery

import androidx.viewpager2.widget.ViewPager2
import it.mivenia.android.media.gallery.GalleryView

/** Stops [callback] from being told about page changes of this gallery's pager. */
internal fun GalleryView.unregisterOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
    binding.viewPager.unregisterOnPageChangeCallback(callback)
}
