package app.loading

import android.content.res.AssetManager
import com.bumptech.glide.load.model.AssetUriLoader

/**
 * Loads the images of "file:///android_asset/" uris from [manager], with the fetchers
 * [fetcherProvider] makes; [kind] only records which caller built it.
 */
class AssetLoader(
    @JvmField val kind: Int,
    manager: AssetManager?,
    fetcherProvider: AssetFetcherProvider,
) : Loader by AssetUriLoader(requireNotNull(manager), fetcherProvider)
