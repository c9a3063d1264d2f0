package app.loading

import android.net.Uri
import com.bumptech.glide.load.model.ModelLoaderFactory

/** A Glide factory of loaders of images given by a [Uri]; it holds nothing to release at teardown. */
interface LoaderFactory : ModelLoaderFactory<Uri, Any> {

    override fun teardown() {
    }
}
