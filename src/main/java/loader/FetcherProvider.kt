package loader

import android.net.Uri
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/** A Glide loader factory for uris that builds its loader in [createFetcher]; it holds nothing to release at teardown. */
interface FetcherProvider : ModelLoaderFactory<Uri, Any> {
    fun createFetcher(fetcherFactories: FetcherRegistry): Fetcher

    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, Any> =
        createFetcher(multiFactory) as ModelLoader<Uri, Any>

    override fun teardown() {
    }
}
