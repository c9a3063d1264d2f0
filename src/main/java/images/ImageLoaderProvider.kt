package images

import coil.ImageLoader

/**
 * Gives the image loader the app's images go through.
 */
interface ImageLoaderProvider {
    val imageLoader: ImageLoader
}
