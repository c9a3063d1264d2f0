package images

/**
 * Holds the image loader whose caches a session reset shuts down.
 */
class ImageCacheHolder(@JvmField val provider: ImageLoaderProvider)
