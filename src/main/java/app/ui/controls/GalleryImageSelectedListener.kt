package app.ui.controls

import it.mivenia.android.widget.ListingViewMap

/**
 * Told when the user pages the image gallery of a map listing card to another image.
 */
fun interface GalleryImageSelectedListener {
    fun onGalleryImageSelected(view: ListingViewMap, position: Int)
}
