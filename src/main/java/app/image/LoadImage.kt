package app.image

import android.widget.ImageView
import coil.load

/** Shows the image at [url] in this view. */
fun ImageView.loadImage(url: String?) {
    load(url)
}
