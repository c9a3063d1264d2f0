package images

import android.content.Context
import coil.ImageLoader

/**
 * Loads the app's images with [imageLoader].
 */
class ImageRepository(val context: Context, val imageLoader: ImageLoader)
