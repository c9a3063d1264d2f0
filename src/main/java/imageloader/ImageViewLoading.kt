package imageloader

import android.widget.ImageView
import images.loadImage as loadImageInto

/**
 * Loads the image at [imageUrl] into this view.
 */
fun ImageView.loadImage(imageUrl: String?) = loadImageInto(imageUrl)
