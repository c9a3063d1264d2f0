package gallerydetail

/** The photo list (grid) of an ad's gallery. */
typealias PhotoListFragment = gallery.GalleryFragment2
