package ad.media

import android.content.Intent

/**
 * The result of the media gallery: the data it closed with, read by the caller.
 */
data class MediaResultOutput(
    val intent: Intent?,
)
