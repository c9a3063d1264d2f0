package app.fetching

import android.content.ContentResolver
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher

/**
 * Fetches the image at the local [uri] (content, file or resource) through [resolver]: kind 0
 * opens it as a file descriptor, any other kind as an input stream.
 */
class UriFetcher private constructor(fetcher: Fetcher) : Fetcher by fetcher {

    constructor(kind: Int, uri: Uri?, resolver: ContentResolver?) : this(create(kind, requireNotNull(uri), requireNotNull(resolver)))

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun create(kind: Int, uri: Uri, resolver: ContentResolver): Fetcher =
            (if (kind == 0) FileDescriptorLocalUriFetcher(resolver, uri) else StreamLocalUriFetcher(resolver, uri))
                as DataFetcher<Any>
    }
}
