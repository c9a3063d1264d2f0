package app.gallery

import android.content.Context
import android.graphics.Bitmap
import app.coroutines.CoroutineLauncher
import app.imageengine.ImageEngine
import app.imagerequest.CachePolicy
import app.imagerequest.ImageRequest
import app.imagerequest.ImageRequestBuilder
import app.math2.PickerIntents
import coil.Coil
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Loads images synchronously as bitmaps.
 */
class ImageLoader(
    val context: Context,
    val imageSource: ImageEngine,
) {

    /**
     * Loads through the app's image loader on [context]; the bitmaps are loaded on the caller's
     * thread, so [dispatchers] picks none.
     */
    constructor(context: Context, @Suppress("UNUSED_PARAMETER") dispatchers: app.delegate.BatchSizer) :
        this(context, Coil.imageLoader(context))

    /**
     * @param url:
     * the data to be fetched
     * @param readOnly:
     * whether the request's cache policy is restricted to read-only
     * @return the requested bitmap image if succeeded, null otherwise
     */
    fun loadBitmap(url: String, readOnly: Boolean = false): Bitmap? {
        // The request is built first and then run synchronously below.
        val request: ImageRequest = ImageRequestBuilder(context).apply {
            data = url

            // This is needed so the result can be turned into a Bitmap instead of, for example, an
            // animated drawable.
            allowConversionToBitmap = true

            // When readOnly is false the builder's default cache policy is left in place.
            if (readOnly) cachePolicy = CachePolicy.READ_ONLY
        }.build()

        // This blocks the calling thread until the request finishes, so it must not be called on
        // the main thread. If there is no drawable, the result is null.
        return CoroutineLauncher.blockingRun(EmptyCoroutineContext) { imageSource.execute(request) }
            .let { result ->
                result.drawable?.let { drawable ->
                    // convert the drawable to bitmap
                    PickerIntents.toBitmap(drawable)
                }
            }
    }

    companion object {
        /**
         * Loads [url] as a bitmap with the app's image loader, blocking the calling thread.
         * [defaults] is the default-argument mask of the call: the cache policy is always left in
         * place (readOnly false).
         */
        @JvmStatic
        fun loadBitmap(context: Context, url: String, defaults: Int): Bitmap? =
            ImageLoader(context, Coil.imageLoader(context)).loadBitmap(url)
    }
}
