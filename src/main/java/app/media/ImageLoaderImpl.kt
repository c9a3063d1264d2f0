package app.media

import android.widget.ImageView
import coil.load

/** Loads the image at [url] into an image view with Coil. */
class ImageLoaderImpl(val url: String?) {

    /**
     * Loads the image into [view]; a non-zero [placeholderRes] is shown while it loads and when it
     * fails, zero shows nothing meanwhile.
     */
    fun load(view: ImageView, placeholderRes: Int) {
        view.load(url) {
            if (placeholderRes != 0) {
                placeholder(placeholderRes)
                error(placeholderRes)
            }
        }
    }
}
