package images

import android.widget.ImageView

/**
 * Loads the app's images into their views.
 */
object ImageLoader {

    /** Loads the image at [imageUrl] into [view], cropped to fill it. */
    fun load(view: ImageView, imageUrl: String?) {
        view.loadImage(imageUrl, cropped = true)
    }
}
