package loader

import android.net.Uri
import com.bumptech.glide.load.model.ModelLoaderFactory

/** A Glide loader factory for uris that builds its loader in [buildLoader]. */
interface LoaderFactory : ModelLoaderFactory<Uri, Any> {

    fun buildLoader(registry: LoaderRegistry): Loader

    override fun build(multiFactory: LoaderRegistry): Loader = buildLoader(multiFactory)

    override fun teardown() {
    }
}
