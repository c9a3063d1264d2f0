package share

import java.io.File

/**
 * What an ad share sends: the text, the share type and the saved image of the ad, if any.
 */
data class ShareData(
    val text: String,
    val type: Int,
    val image: File?
)
