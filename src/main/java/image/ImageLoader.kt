package image

import android.content.Context
import tracking.ConsentManager

/**
 * Loads the images of the results for [context]: at most [maxRequests] at a time, and bitmaps in
 * hardware memory only when [allowHardware].
 */
class ImageLoader(
    val context: Context,
    val maxRequests: Int,
    val allowHardware: Boolean,
) : ConsentManager
