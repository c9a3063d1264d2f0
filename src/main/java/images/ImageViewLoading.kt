package images

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.load
import coil.memory.MemoryCache
import coil.size.Scale
import coil.transform.RoundedCornersTransformation

/**
 * Loads the image at [imageUrl] into this view. [requestKey] names the image in the memory cache
 * (so one image of an ad is kept apart from the same url in another ad); [placeholder] shows while
 * loading; [clip] clips the image to the view's outline; [cropped] fills the view, cutting the
 * image's overflow, instead of fitting it.
 */
fun ImageView.loadImage(
    imageUrl: String?,
    requestKey: String? = null,
    placeholder: Drawable? = null,
    clip: Boolean = false,
    cropped: Boolean = false,
) {
    if (clip) {
        clipToOutline = true
    }
    load(imageUrl) {
        if (requestKey != null) {
            memoryCacheKey(MemoryCache.Key(requestKey))
        }
        if (placeholder != null) {
            placeholder(placeholder)
        }
        scale(if (cropped) Scale.FILL else Scale.FIT)
    }
}

/**
 * Loads a thumbnail at [imageUrl] with its corners rounded by [cornerRadiusDp]; [requestKey]
 * names it in the memory cache.
 */
fun ImageView.loadThumbnail(imageUrl: String?, requestKey: String?, cornerRadiusDp: Int) {
    val radius = cornerRadiusDp * resources.displayMetrics.density
    load(imageUrl) {
        if (requestKey != null) {
            memoryCacheKey(MemoryCache.Key(requestKey))
        }
        scale(Scale.FILL)
        transformations(RoundedCornersTransformation(radius))
    }
}
