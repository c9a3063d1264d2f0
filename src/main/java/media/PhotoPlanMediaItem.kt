package media

/**
 * The photo plan of an ad, a web page at [url].
 */
class PhotoPlanMediaItem(val url: String, type: MediaType, icon: Int) : AdMediaItem(type, icon)
