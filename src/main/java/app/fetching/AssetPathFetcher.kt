package app.fetching

import android.content.res.AssetManager
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher

/**
 * Fetches the image at [path] in the app's assets through [manager]: kind 0 opens it as a file
 * descriptor, any other kind as an input stream.
 */
class AssetPathFetcher private constructor(fetcher: Fetcher) : Fetcher by fetcher {

    constructor(manager: AssetManager?, path: String?, kind: Int) : this(create(requireNotNull(manager), requireNotNull(path), kind))

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun create(manager: AssetManager, path: String, kind: Int): Fetcher =
            (if (kind == 0) FileDescriptorAssetPathFetcher(manager, path) else StreamAssetPathFetcher(manager, path))
                as DataFetcher<Any>
    }
}
