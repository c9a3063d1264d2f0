package media

/**
 * The virtual tour of an ad, a web page at [url].
 */
class VirtualTourMediaItem(val url: String, type: MediaType, icon: Int) : AdMediaItem(type, icon)
