package handlers

import it.mivenia.android.media.gallery.GalleryView

/**
 * The handler of [gallery]'s selected positions for [kind] 14, as the gallery view builds it: each
 * position the user paged to selects that thumbnail and scrolls the strip to it.
 */
fun SelectedPositionHandler(gallery: GalleryView, kind: Int): SelectedPositionHandler =
    SelectedPositionHandler { position ->
        gallery.scrollToItem(position as Int, true)
    }
