package media

import gallery.MediaGallery

/**
 * The photos of an ad.
 */
class PhotosMediaItem(val gallery: MediaGallery, type: MediaType, icon: Int) : AdMediaItem(type, icon)
