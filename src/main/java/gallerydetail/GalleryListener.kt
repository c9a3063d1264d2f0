package gallerydetail

/** What a gallery tells about its pages' zoom; the gallery activity registers as one. */
typealias GalleryListener = gallery.GalleryMarker
