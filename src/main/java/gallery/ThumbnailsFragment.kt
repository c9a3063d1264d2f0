package gallery

/** The grid of gallery thumbnails with its tab bar of image labels. */
typealias ThumbnailsFragment = GalleryFragment2
