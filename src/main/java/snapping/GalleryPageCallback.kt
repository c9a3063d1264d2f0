package snapping

/** The edge snap helper of the carousels; see [snap.GalleryPageCallback]. */
typealias GalleryPageCallback = snap.GalleryPageCallback
