package fetch

import android.content.ContentResolver
import android.net.Uri
import app.fetching.UriFetcher

/**
 * Fetches the data of a content uri through [resolver]: kind 0 opens it as a file descriptor, any
 * other kind as an input stream (the work is [UriFetcher]'s).
 */
class ContentUriFetcher(resolver: ContentResolver, uri: Uri, kind: Int) : Fetcher by UriFetcher(kind, uri, resolver)
