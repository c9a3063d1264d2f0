package gallery

/** Clicks of the gallery toolbar: kind 0 goes back, any other kind reports the current image. */
typealias GalleryClickListener = ToolbarClickListener
