package gallery.tabs

/** The media screen that holds the gallery's tab bar: [ad.media.MediaFragment]. */
typealias GalleryTabsFragment = ad.media.MediaFragment
