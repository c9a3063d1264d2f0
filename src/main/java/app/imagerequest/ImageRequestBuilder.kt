package app.imagerequest

import android.content.Context

/**
 * Builds an image request from its settable fields: the data to load, whether the result may be
 * converted to a bitmap, and the cache policy used for both the memory and the disk cache (the
 * engine's default when null).
 */
class ImageRequestBuilder(private val context: Context) {
    var data: Any? = null
    var allowConversionToBitmap: Boolean = true
    var cachePolicy: CachePolicy? = null

    fun build(): ImageRequest {
        val builder = coil.request.ImageRequest.Builder(context)
            .data(data)
            .allowConversionToBitmap(allowConversionToBitmap)
        cachePolicy?.let { policy ->
            builder.memoryCachePolicy(policy)
            builder.diskCachePolicy(policy)
        }
        return builder.build()
    }
}
