package loader

import android.content.res.AssetManager
import app.loading.AssetFetcherProvider
import fetcher.DataFetcher

/** Opens the fetcher of an image in the app's assets ([openAsset]), as Glide's asset loader asks. */
interface AssetOpener : AssetFetcherProvider {
    fun openAsset(p0: AssetManager, p1: String): DataFetcher

    override fun buildFetcher(assetManager: AssetManager, assetPath: String): DataFetcher = openAsset(assetManager, assetPath)
}
