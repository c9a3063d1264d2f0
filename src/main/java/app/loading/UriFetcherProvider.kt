package app.loading

import android.net.Uri
import app.fetching.Fetcher
import com.bumptech.glide.load.model.UriLoader

/** Makes the fetcher of an image at a local [Uri] ([buildFetcher]), as Glide's uri loader asks. */
interface UriFetcherProvider : UriLoader.LocalUriFetcherFactory<Any> {

    fun buildFetcher(uri: Uri?): Fetcher

    override fun build(uri: Uri): Fetcher = buildFetcher(uri)
}
