package gallery.fragment

/** The photo gallery screen, under the name the fragment providers use. */
typealias GalleryFragment = gallery.GalleryFragment
