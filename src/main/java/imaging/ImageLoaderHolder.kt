package imaging

import app.gallery.ImageLoader

/**
 * Holds the shared [imageLoader] for one user manager; [kind] selects its use.
 */
class ImageLoaderHolder(val imageLoader: ImageLoader, val kind: Int)
