package app.media

/**
 * Binds an image item to its view; imageLoader is what loads the picture (an [ImageLoaderImpl] for
 * items with a url), and a tap on a failed image loads it again.
 */
class ImageItemBinder(val imageLoader: Any)
