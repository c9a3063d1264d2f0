package gallerydetail

/** The photo list's view model: the images, their labels and tags of one ad. */
internal typealias PhotoListViewModel = gallery.GalleryViewModel
