package app.decoding

import android.media.MediaMetadataRetriever

/** Points a media retriever at the source it has to decode. */
interface DecoderSource {
    fun setDataSource(retriever: MediaMetadataRetriever, source: Any?)
}
