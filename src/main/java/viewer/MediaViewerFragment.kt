package viewer

/**
 * The pager of an ad's videos (or photos), as the media screen shows a section of them: the video
 * gallery fragment, which reads the same items, thumbs, start position, item type and toolbar
 * arguments.
 */
typealias MediaViewerFragment = gallery.fragment.VideoGalleryFragment
