package content

import android.content.ContentResolver
import android.net.Uri

/**
 * Tells the observers of [uri] (and of the URIs below it) that its data changed.
 */
fun ContentResolver.notifyUriChanged(uri: Uri) {
    notifyChange(uri, null)
}
