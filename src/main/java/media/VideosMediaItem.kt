package media

import gallery.MediaGallery

/**
 * The videos of an ad.
 */
class VideosMediaItem(val gallery: MediaGallery, type: MediaType, icon: Int) : AdMediaItem(type, icon)
