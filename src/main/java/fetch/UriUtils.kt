package fetch

import android.content.ContentResolver
import android.net.Uri

object UriUtils {
    /** Root segment of the file uris that point into the app's assets (file:///android_asset/...). */
    private const val ASSET_FILE_PATH_ROOT = "android_asset"

    /**
     * True for a file uri into the app's assets: it names no real file, so it must not be mapped
     * to one.
     */
    fun isSpecialUri(uri: Uri): Boolean =
        uri.scheme == ContentResolver.SCHEME_FILE && uri.pathSegments.firstOrNull() == ASSET_FILE_PATH_ROOT
}
