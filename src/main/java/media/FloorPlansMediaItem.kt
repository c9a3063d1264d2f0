package media

import gallery.MediaGallery

/**
 * The floor plans of an ad.
 */
class FloorPlansMediaItem(val gallery: MediaGallery, type: MediaType, icon: Int) : AdMediaItem(type, icon)
