package galleryui

/** The holder of one thumbnail in the gallery's strip, [gallery.ThumbnailHolder]. */
internal typealias ThumbnailViewHolder = gallery.ThumbnailHolder
