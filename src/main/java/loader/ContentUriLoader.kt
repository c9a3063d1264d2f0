/*
 * Glide model loader for local uris. handles accepts only the three schemes in SCHEMES, and
 * buildLoadData opens the uri's fetcher through the factory.
 */
package loader

import android.content.ContentResolver
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

/** Loads local uris (content, file and android.resource schemes) with the fetchers [factory] opens. */
class ContentUriLoader(private val factory: FetcherFactory) : Loader {

    /**
     * The cache key is the uri alone, so width, height and options never change it.
     */
    override fun buildLoadData(model: Uri, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any> =
        ModelLoader.LoadData(ObjectKey(model), factory.openFetcher(model))

    override fun handles(model: Uri): Boolean = model.scheme in SCHEMES

    private companion object {
        val SCHEMES = setOf(ContentResolver.SCHEME_CONTENT, ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE)
    }
}
