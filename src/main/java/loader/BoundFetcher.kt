package loader

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.loading.AssetLoader
import com.bumptech.glide.load.model.ModelLoader

/**
 * A uri loader bound to where its images live: the app's assets (through an [AssetOpener]), or
 * its resources (android.resource uris naming a resource by type and name, handed to the
 * registry's uri loader in their id form).
 */
class BoundFetcher private constructor(loader: Loader) : Loader by loader {

    constructor(kind: Int, assets: AssetManager, opener: AssetOpener) : this(AssetLoader(kind, assets, opener))

    @Suppress("UNCHECKED_CAST")
    constructor(resources: Resources, uriLoader: Fetcher) :
        this(ResourceUriLoader(resources, uriLoader as ModelLoader<Uri, ParcelFileDescriptor>))
}
