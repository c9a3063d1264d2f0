package app.content

import android.content.ContentResolver
import android.net.Uri

/** Tells the observers of [uri] that its data changed. */
fun notifyUriChanged(resolver: ContentResolver, uri: Uri) = resolver.notifyChange(uri, null)
