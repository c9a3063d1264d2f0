package app.loading

import com.bumptech.glide.load.model.AssetUriLoader

/** Makes the fetcher of an image in the app's assets, given the asset manager and its path. */
typealias AssetFetcherProvider = AssetUriLoader.AssetFetcherFactory<Any>
