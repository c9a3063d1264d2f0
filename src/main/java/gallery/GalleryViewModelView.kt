package gallery

/** The view model of the gallery screen: its state, current position and navigation routes. */
typealias GalleryViewModelView = GalleryViewModel2
