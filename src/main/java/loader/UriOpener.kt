package loader

import android.net.Uri
import fetcher.DataFetcher

/** Opens the fetcher of a local uri's data ([openUri]). */
interface UriOpener : FetcherFactory {
    fun openUri(p0: Uri): DataFetcher

    override fun openFetcher(uri: Uri): DataFetcher = openUri(uri)
}
