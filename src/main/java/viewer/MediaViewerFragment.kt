package viewer

/**
 * The pager of an ad's photos, as the media screen shows a section of them: the gallery fragment,
 * which reads the same items, thumbs, start position and item type arguments.
 */
typealias MediaViewerFragment = gallery.GalleryFragment
