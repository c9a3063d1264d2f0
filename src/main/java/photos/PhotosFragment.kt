package photos

/** The video gallery screen, whose view model is built from the gallery arguments alone. */
typealias PhotosFragment = gallery.fragment.VideoGalleryFragment
