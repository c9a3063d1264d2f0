package imagerequest

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.transform.Transformation

/**
 * Collects the settings of an image request and builds it; settings left null keep the image
 * loader's defaults. The placeholder, error and fallback images are each given either as a
 * drawable resource or as a drawable.
 */
class ImageRequestBuilder(private val context: Context) {
    var data: Any? = null
    var allowHardware: Boolean? = null
    var bitmapConfig: Bitmap.Config? = null
    var memoryCacheKey: MemoryCache.Key? = null
    var diskCacheKey: String? = null
    var placeholderMemoryCacheKey: MemoryCache.Key? = null
    var placeholderResId: Int? = null
    var placeholderDrawable: Drawable? = null
    var errorResId: Int? = null
    var errorDrawable: Drawable? = null
    var fallbackResId: Int? = null
    var fallbackDrawable: Drawable? = null
    /**
     * Told how the load ended: a coil [ImageRequest.Listener], or a [LoadCallback] (its onSuccess
     * once the image is shown, its onError when the load failed).
     */
    var listener: Any? = null
    var transformations: List<Transformation> = emptyList()
    private var target: ImageView? = null

    /** Shows the result in [imageView]. */
    fun target(imageView: ImageView) {
        target = imageView
    }

    /** Shows [drawable] while the image loads. */
    fun placeholder(drawable: Drawable?) {
        placeholderResId = null
        placeholderDrawable = drawable
    }

    /** Shows [drawable] when the image cannot be loaded. */
    fun error(drawable: Drawable?) {
        errorResId = null
        errorDrawable = drawable
    }

    fun build(): ImageRequest {
        val builder = ImageRequest.Builder(context).data(data)
        target?.let { builder.target(it) }
        allowHardware?.let { builder.allowHardware(it) }
        bitmapConfig?.let { builder.bitmapConfig(it) }
        memoryCacheKey?.let { builder.memoryCacheKey(it) }
        diskCacheKey?.let { builder.diskCacheKey(it) }
        placeholderMemoryCacheKey?.let { builder.placeholderMemoryCacheKey(it) }
        placeholderResId?.let { builder.placeholder(it) }
        placeholderDrawable?.let { builder.placeholder(it) }
        errorResId?.let { builder.error(it) }
        errorDrawable?.let { builder.error(it) }
        fallbackResId?.let { builder.fallback(it) }
        fallbackDrawable?.let { builder.fallback(it) }
        when (val callback = listener) {
            is ImageRequest.Listener -> builder.listener(callback)
            is LoadCallback -> builder.listener(
                onError = { _, _ -> callback.onError() },
                onSuccess = { _, _ -> callback.onSuccess() },
            )
        }
        if (transformations.isNotEmpty()) {
            builder.transformations(transformations)
        }
        return builder.build()
    }
}
