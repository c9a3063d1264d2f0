package z6

import android.media.MediaMetadataRetriever

/** Points a media retriever at the video data [data] before frames are read from it. */
interface i_2 {
    fun l(retriever: MediaMetadataRetriever, data: Any?)
}
