package gallerydetail

/** The full-screen gallery of an ad. */
typealias GalleryFragment = gallery.GalleryFragment
