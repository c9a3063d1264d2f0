package app.listeners

/** Told the position of the gallery image that was clicked. */
typealias GalleryItemListener = (position: Int) -> Unit
