package loader

import android.net.Uri
import fetch.Fetcher

/** Opens the fetcher that reads a local uri's data. */
interface FetcherFactory {
    fun openFetcher(uri: Uri): Fetcher
}
