package images

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.load
import coil.memory.MemoryCache
import coil.size.Scale

/**
 * Same as the plain [loadImage], and then tells [onResult] how the load ended: the loaded drawable
 * and no error on success, or the error drawable (null when none is set) and the failure's cause.
 */
fun ImageView.loadImage(
    imageUrl: String?,
    requestKey: String? = null,
    placeholder: Drawable? = null,
    clip: Boolean = false,
    cropped: Boolean = false,
    onResult: (Drawable?, Throwable?) -> Unit,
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
        listener(
            onSuccess = { _, result -> onResult(result.drawable, null) },
            onError = { _, result -> onResult(result.drawable, result.throwable) },
        )
    }
}
