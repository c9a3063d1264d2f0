package gallery.fragment

import android.view.View
import gallery.GalleryViewModel2
import gallery.OnItemsSelectedListener
import it.mivenia.android.media.gallery.GalleryView

/*
 * The calls the video gallery screen makes on its gallery view and view model, under the names
 * the screen uses.
 */

/** Portrait: the items counter (for more than one item) and the thumbnails list are shown. */
internal fun GalleryView.applyPortraitLayout() {
    showItemsCounter()
    binding.galleryPhotoList.visibility = View.VISIBLE
}

/** Landscape: the items counter and the thumbnails list are hidden, leaving the pages alone. */
internal fun GalleryView.applyLandscapeLayout() {
    hideItemsCounter()
    binding.galleryPhotoList.visibility = View.GONE
}

/** Stops the pager from telling the gallery about page changes, as the view goes away. */
internal fun GalleryView.removeGalleryItemChangeCallback() {
    binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
}

/** Makes [pagerAdapter] the adapter of the gallery's pages. */
internal fun GalleryView.setAdapter(pagerAdapter: OnItemsSelectedListener) {
    adapter = pagerAdapter
}

/** The position of the item shown; setting it moves the gallery state to that item. */
internal val GalleryViewModel2.currentPosition
    get() = currentPositionFlow
